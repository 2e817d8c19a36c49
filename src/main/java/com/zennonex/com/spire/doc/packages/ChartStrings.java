package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class ChartStrings {

    /** Returns the hidden string unchanged. */
    public static String unscramble(String s) {
        // Identity: the result is the very string given, null included.
        return s;
    }
}
