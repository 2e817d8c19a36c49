package com.zennonex.com.spire.doc.packages;

/** Rounding of coordinates. */
public final class Rounding {

    private Rounding() {
    }

    /** The nearest whole number (halves away from zero). */
    public static int roundToInt(double value) {
        // For example, 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2. The int cast clamps values
        // beyond the int range.
        return (int) (value < 0 ? -Math.floor(-value + 0.5) : Math.floor(value + 0.5));
    }
}
