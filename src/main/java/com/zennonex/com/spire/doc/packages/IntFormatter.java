package com.zennonex.com.spire.doc.packages;

/** Formats whole numbers for messages. */
public final class IntFormatter {

    private IntFormatter() {
    }

    /**
     * Plain decimal with a leading minus for negatives.
     */
    public static String format(int value) {
        return Integer.toString(value);
    }
}
