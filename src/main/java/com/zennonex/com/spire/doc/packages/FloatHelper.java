/*
 * Tests whether a float is exactly positive or negative infinity, by ==; NaN and every finite
 * value give false.
 */
package com.zennonex.com.spire.doc.packages;

/** Checks on float values. */
public final class FloatHelper {

    private FloatHelper() {
    }

    public static boolean isPositiveInfinity(float value) {
        return value == Float.POSITIVE_INFINITY;
    }

    public static boolean isNegativeInfinity(float value) {
        return value == Float.NEGATIVE_INFINITY;
    }
}
