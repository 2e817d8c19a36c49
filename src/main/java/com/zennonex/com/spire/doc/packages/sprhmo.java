package com.zennonex.com.spire.doc.packages;

/** Rounding of lengths. */
public final class sprhmo {
    private sprhmo() {
    }

    /** The smallest whole number not below the value. */
    public static double spr___20703(float value) {
        // The float is widened to double first, so 2.1f gives 3.0 and -2.5f gives -2.0.
        return Math.ceil(value);
    }
}
