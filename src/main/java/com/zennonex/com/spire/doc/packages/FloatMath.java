package com.zennonex.com.spire.doc.packages;

/** Comparisons of floats within a small tolerance. */
public final class FloatMath {

    private static final float EPSILON = 1e-6f;

    private FloatMath() {
    }

    public static boolean isZero(float value) {
        // Strict less-than. NaN is never zero.
        return Math.abs(value) < EPSILON;
    }
}
