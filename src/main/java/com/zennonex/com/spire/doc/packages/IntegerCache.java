package com.zennonex.com.spire.doc.packages;

/** Boxes int values, sharing the boxes of small values. */
public final class IntegerCache {

    private IntegerCache() {
    }

    public static Integer valueOf(int value) {
        // Integer.valueOf shares boxes at least for values from -128 to 127.
        return Integer.valueOf(value);
    }
}
