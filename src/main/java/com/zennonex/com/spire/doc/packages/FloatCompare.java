package com.zennonex.com.spire.doc.packages;

/** Comparison of layout coordinates within a small tolerance. */
public final class FloatCompare {
    private static final float EPSILON = 1.0E-5f;

    private FloatCompare() {
    }

    /** Whether the two values differ by less than the layout tolerance. */
    public static boolean areEqual(float a, float b) {
        // The tolerance is absolute, not relative. NaN is never equal to anything, itself
        // included.
        return Math.abs(a - b) < EPSILON;
    }
}
