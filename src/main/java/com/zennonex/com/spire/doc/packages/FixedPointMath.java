package com.zennonex.com.spire.doc.packages;

/** Conversions to and from 16.16 fixed-point numbers. */
public final class FixedPointMath {

    private FixedPointMath() {
    }

    /** The value as 16.16 fixed point. */
    public static int toFixed(float value) {
        // The cast truncates toward zero: 1.5 gives 98304. Values past about ±32768 saturate at
        // the int limits.
        return (int) (value * 65536f);
    }

    /** A whole number (such as degrees) as 16.16 fixed point. */
    public static long toPercentageInt(int value) {
        // Widened to long before multiplying, so large values do not overflow; 360 gives 23592960.
        return (long) value * 65536L;
    }

    /** The 16.16 fixed-point fraction as a number (65536 is 1). */
    public static double toPercentage(int value) {
        return value / 65536.0;
    }
}
