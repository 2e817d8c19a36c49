package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Math over ints, doubles and Decimal values. */
public final class MathUtils {

    private MathUtils() {
    }

    public static int abs(int value) {
        return Math.abs(value);
    }

    public static double pow(double x, int y) {
        return Math.pow(x, y);
    }

    /** The smallest whole value not less than d. */
    public static Decimal ceiling(Decimal d) {
        // 1.2 gives 2, and -1.5 gives -1.
        return Decimal.fromBigDecimal(Decimal.toBigDecimal(d).setScale(0, RoundingMode.CEILING));
    }

    /** Rounds to a whole value, a tie going to the even one. */
    public static Decimal round(Decimal d) {
        return roundByMode(d, (short) 0);
    }

    /** Rounds to a whole value; mode 0 sends a tie to the even value, mode 1 away from zero. */
    public static Decimal roundByMode(Decimal d, short mode) {
        BigDecimal value = Decimal.toBigDecimal(d);
        // Mode 1 makes 2.5 give 3 and -2.5 give -3. Any other mode makes 2.5 give 2 and 3.5 give
        // 4.
        return Decimal.fromBigDecimal(value.setScale(0, mode == 1 ? RoundingMode.HALF_UP : RoundingMode.HALF_EVEN));
    }

    /** The share of the scale left to a symbol of the given size once both margins are taken off. */
    public static float computeRatio(float size, float scale, float margin) {
        // Size 20, margin 2 and scale 8 give 2. A scale of 0 gives an infinity or NaN.
        return (size - 2 * margin) / scale;
    }

    /** The size that the ratio gives at the scale. */
    public static float computeSize(ScaleMode mode, float scale, float ratio) {
        // Scale 8 and ratio 2 give 16; the margins are not added back.
        return scale * ratio;
    }
}
