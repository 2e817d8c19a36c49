package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** Lenient parsing of numbers. */
public final class NumberParsing {

    /** Number style flags. */
    private static final int ALLOW_LEADING_WHITE = 0x01;
    private static final int ALLOW_TRAILING_WHITE = 0x02;
    private static final int ALLOW_LEADING_SIGN = 0x04;
    private static final int ALLOW_DECIMAL_POINT = 0x20;
    private static final int ALLOW_THOUSANDS = 0x80;

    private NumberParsing() {
    }

    /**
     * Parses the text as a whole number under the style flags (white space, sign, thousands
     * separators, a decimal point with only zeros after it), with invariant separators. On success
     * the number is put into result[0].
     */
    public static boolean tryParse(String text, int styles, CultureInfoHolder culture, int[] result) {
        // For null, result[0] is left unchanged.
        if (text == null) {
            return false;
        }
        String s = text;
        // Without the white-space flags, surrounding spaces reach BigDecimal, which rejects them,
        // so the parse fails.
        if ((styles & ALLOW_LEADING_WHITE) != 0) {
            s = s.replaceAll("^\\s+", "");
        }
        if ((styles & ALLOW_TRAILING_WHITE) != 0) {
            s = s.replaceAll("\\s+$", "");
        }
        if (s.isEmpty()) {
            return false;
        }
        // Only a leading sign is looked for; a sign at the end makes BigDecimal fail.
        if ((s.charAt(0) == '-' || s.charAt(0) == '+') && (styles & ALLOW_LEADING_SIGN) == 0) {
            return false;
        }
        // Commas are removed wherever they stand, not only between groups of three, so "1,2,3"
        // reads as 123.
        if ((styles & ALLOW_THOUSANDS) != 0) {
            s = s.replace(",", "");
        }
        // The decimal-point check comes after the commas are removed.
        if (s.indexOf('.') >= 0 && (styles & ALLOW_DECIMAL_POINT) == 0) {
            return false;
        }
        try {
            BigDecimal value = new BigDecimal(s);
            // intValueExact takes "12.00" as 12 but fails for "12.5" and for values outside the
            // int range, instead of rounding or wrapping.
            result[0] = value.intValueExact();
            return true;
        } catch (NumberFormatException | ArithmeticException e) {
            return false;
        }
    }
}
