package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** Parsing and formatting of numbers in the invariant culture. */
public final class sprxrba {
    private sprxrba() {
    }

    /** The number, or NaN when the text is not one. */
    public static double spr___14753(String text) {
        try {
            // Spaces at either end are trimmed, and null gives NaN through the caught exception.
            // "NaN" and "Infinity" parse as numbers.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    /** The number, or NaN when the text is not one. */
    public static double spr___14795(String text) {
        return spr___14753(text);
    }

    /** The number, or NaN when the text is not one. */
    public static float spr___32039(String text) {
        return (float) spr___14753(text);
    }

    /** The whole number, or Long.MIN_VALUE when the text is not one. */
    public static long spr___14764(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            // Text of Long.MIN_VALUE itself returns the same value as a failure.
            return Long.MIN_VALUE;
        }
    }

    /** The whole number, or Integer.MIN_VALUE when the text is not one. */
    public static int spr___14788(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Integer.MIN_VALUE;
        }
    }

    /** The whole number, or Integer.MIN_VALUE when the text is not one. */
    public static int spr___14778(String text) {
        return spr___14788(text);
    }

    /** The number as text ("2", "-3.5"). */
    public static String spr___14770(double value) {
        return format(value);
    }

    /** The number as text ("2", "-3.5"). */
    public static String spr___14790(double value) {
        return format(value);
    }

    private static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // NaN and the infinities print as Java writes them: NaN, Infinity, -Infinity.
            return Double.toString(value);
        }
        // Whole numbers under 1e15 in size print with no decimal point, so 2.0 gives 2.
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        // Going through BigDecimal avoids exponent form: 1.0E-5 gives 0.00001 and 1.0E20 gives all
        // its digits.
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }
}
