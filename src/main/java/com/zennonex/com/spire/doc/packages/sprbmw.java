package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Base64;

/** Conversions between numbers, text and base64. */
public final class sprbmw {
    private sprbmw() {
    }

    /** The number written in the base (2, 8, 10 or 16). */
    public static int spr_____5723(String text, int base) {
        // Parsed as a long, then cut to int, so "FFFFFFFF" in base 16 gives -1.
        return (int) Long.parseLong(text.trim(), base);
    }

    /** The bytes as base64 text. */
    public static String spr___8648(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /** The bytes of base64 text. */
    public static byte[] spr_____5729(String text) {
        // The MIME decoder skips line breaks and other characters outside the alphabet.
        return Base64.getMimeDecoder().decode(text);
    }

    /** The value as a long; a fraction is rounded, halves to even. */
    public static long spr___1255(Object value) {
        if (value instanceof Double || value instanceof Float) {
            // new BigDecimal(double) keeps the exact binary value, so 2.5 gives 2 and 3.5 gives 4.
            return new BigDecimal(((Number) value).doubleValue()).setScale(0, RoundingMode.HALF_EVEN).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Character) {
            return (Character) value;
        }
        // Any other value goes through its text; null becomes "null" and fails to parse.
        return Long.parseLong(String.valueOf(value).trim());
    }

    /** The value as an int; a fraction is rounded, halves to even. */
    public static int spr_____5714(Object value) {
        // Cast without a range check: values past the int range wrap.
        return (int) spr___1255(value);
    }

    /** The number as text, without a needless fraction ("2", "3.5"). */
    public static String spr_____5754(float value) {
        // Whole values below 1e15 print without a fraction; e.g. 2.0 gives "2".
        if (value == Math.rint(value) && !Float.isInfinite(value) && Math.abs(value) < 1e15f) {
            return Long.toString((long) value);
        }
        // Float.toString gives the shortest decimal, so 0.1f gives "0.1", not its binary
        // expansion.
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
