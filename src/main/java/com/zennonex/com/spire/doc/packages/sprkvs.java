package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Arithmetic helpers. */
public final class sprkvs {
    private sprkvs() {
    }

    /** The value rounded to the number of decimals, halves to even. */
    public static double spr___24458(double value, int decimals) {
        // BigDecimal cannot hold NaN or an infinity and would throw, so these pass through
        // unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // The exact binary value is rounded, so 2.675 to 2 decimals gives 2.67 because that double
        // lies just below 2.675; 0.125 gives 0.12 (half to even).
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_EVEN).doubleValue();
    }

    /** x raised to the power y. */
    public static double spr___24482(double x, double y) {
        return Math.pow(x, y);
    }

    public static int spr___24505(int a, int b) {
        return Math.min(a, b);
    }

    /** The value rounded to an integer, halves to even. */
    public static double spr___9193(float value) {
        // Halves go to the even integer: 2.5 gives 2.0, 3.5 gives 4.0, -2.5 gives -2.0.
        return Math.rint(value);
    }
}
