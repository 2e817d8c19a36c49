package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;

/** Compares strings, tests them for equality and hashes them by one comparison rule. */
public abstract class StringComparerBase implements Comparator<String> {

    /**
     * Implementations keep the three consistent: strings that compare as 0 are equal and hash
     * alike.
     */
    @Override
    public abstract int compare(String x, String y);

    /** Whether the strings are equal under the rule. */
    public abstract boolean equals(String x, String y);

    /** A hash code that equal strings under the rule share. */
    public abstract int hashCode(String s);
}
