/*
 * Bundles the pattern tables, the minimum letters kept at each word edge with separate values for
 * compounds, and the characters not to hyphenate, for a hyphenation pass to read through its
 * getters. All fields are set once in the constructor, and the tables and array are kept as handed
 * in, not copied.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * The pattern tables and edge minimums one hyphenation pass works with.
 */
public class HyphenationInfo {
    private final Hashtable patterns;

    private final Hashtable specialPatterns;

    private final int leftHyphenMin;

    private final int rightHyphenMin;

    private final int compoundLeftHyphenMin;

    private final int compoundRightHyphenMin;

    /**
     * getNoHyphenChars hands back this same array, so a caller that changes its contents changes
     * what every later reader of this object sees.
     */
    private final char[] noHyphenChars;

    public HyphenationInfo(Hashtable patterns, Hashtable specialPatterns, int leftHyphenMin, int rightHyphenMin,
            int compoundLeftHyphenMin, int compoundRightHyphenMin, char[] noHyphenChars) {
        this.patterns = patterns;
        this.specialPatterns = specialPatterns;
        this.leftHyphenMin = leftHyphenMin;
        this.rightHyphenMin = rightHyphenMin;
        this.compoundLeftHyphenMin = compoundLeftHyphenMin;
        this.compoundRightHyphenMin = compoundRightHyphenMin;
        this.noHyphenChars = noHyphenChars;
    }

    public Hashtable getPatterns() {
        return patterns;
    }

    public Hashtable getSpecialPatterns() {
        return specialPatterns;
    }

    public int getLeftHyphenMin() {
        return leftHyphenMin;
    }

    public int getRightHyphenMin() {
        return rightHyphenMin;
    }

    public int getCompoundLeftHyphenMin() {
        return compoundLeftHyphenMin;
    }

    public int getCompoundRightHyphenMin() {
        return compoundRightHyphenMin;
    }

    public char[] getNoHyphenChars() {
        return noHyphenChars;
    }
}
