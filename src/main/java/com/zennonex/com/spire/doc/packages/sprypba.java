package com.zennonex.com.spire.doc.packages;

/** Rounding and comparison of numbers. */
public final class sprypba {
    private sprypba() {
    }

    /** The value rounded to an integer, halves to even. */
    public static double spr___23764(double value) {
        // Halves go to the even neighbour: 2.5 gives 2.0, 3.5 gives 4.0.
        return Math.rint(value);
    }

    /** Whether the two numbers are equal. */
    public static boolean spr___27917(float a, float b) {
        // Float.compare counts NaN equal to NaN and 0.0 unequal to -0.0.
        return Float.compare(a, b) == 0;
    }
}
