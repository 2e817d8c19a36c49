package com.zennonex.com.spire.doc.packages;

/** Helpers for int values. */
public final class IntConvert {

    private IntConvert() {
    }

    /** The hash code of the value: the value itself. */
    public static int hashOf(int value) {
        // -5 hashes to -5.
        return Integer.hashCode(value);
    }
}
