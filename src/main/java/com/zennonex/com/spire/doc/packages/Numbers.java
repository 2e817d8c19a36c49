package com.zennonex.com.spire.doc.packages;

/** Number formatting. */
public final class Numbers {

    private Numbers() {
    }

    /**
     * Always plain decimal, with a leading '-' for negatives and no grouping.
     */
    public static String toString(int value) {
        return Integer.toString(value);
    }
}
