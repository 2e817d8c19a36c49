package com.zennonex.com.spire.doc.packages;

/** Rounding and linear interpolation. */
public final class MathUtil {

    private MathUtil() {
    }

    /** Rounds half away from zero. */
    public static float round(float value) {
        // 2.5 gives 3 and -2.5 gives -3, whereas MathHelper.round gives 2 and -2.
        return value < 0f ? -(float) Math.floor(-value + 0.5f) : (float) Math.floor(value + 0.5f);
    }

    /**
     * Maps value from the range [fromMin, fromMax] onto [toMin, toMax], as a straight line;
     * an empty source range gives toMin.
     */
    public static float interpolate(float value, float fromMin, float fromMax, float toMin, float toMax) {
        if (fromMax == fromMin) {
            return toMin;
        }
        // Not clamped: 5 in [0, 10] mapped onto [100, 200] gives 150, and 15 gives 250.
        return toMin + (value - fromMin) * (toMax - toMin) / (fromMax - fromMin);
    }
}
