package com.zennonex.com.spire.doc.packages;

/** Culture-independent number parsing and formatting. */
public final class NumberParser {

    private NumberParser() {
    }

    /**
     * Surrounding white space is trimmed. Null text throws NullPointerException, and text that is
     * not a number throws NumberFormatException.
     */
    public static int parseInt(String text) {
        return Integer.parseInt(text.trim());
    }

    public static int parseDecimal(String text) {
        return Integer.parseInt(text.trim(), 10);
    }

    public static int parseHex(String text) {
        // There is no "0x" prefix: "ff" gives 255, "0xff" throws. A leading '-' is accepted.
        return Integer.parseInt(text.trim(), 16);
    }

    public static String toText(long value) {
        return Long.toString(value);
    }

    /** Parses a float such as "-1.5" or "2e3"; on success stores it in result[0] and returns true. */
    public static boolean tryParseFloat(String text, float[] result) {
        Float value = parse(text);
        if (value == null) {
            return false;
        }
        // On failure result[0] is left as it was.
        result[0] = value.floatValue();
        return true;
    }

    /**
     * Parses a number with the given style flags (leading/trailing white space, sign, decimal point
     * and exponent are accepted); the culture is the invariant one. Stores it in result[0] on success.
     */
    public static boolean tryParseNumber(String text, int styles, Object culture, float[] result) {
        // The style flags and the culture are ignored; the same rules as tryParseFloat apply.
        return tryParseFloat(text, result);
    }

    private static Float parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (t.isEmpty()) {
            return null;
        }
        // This filter runs first because Float.parseFloat alone would also take "NaN", "Infinity",
        // suffixes such as "1f", and hex floats; here all of those give null.
        for (int i = 0; i < t.length(); i++) {
            char c = t.charAt(i);
            if (!((c >= '0' && c <= '9') || c == '.' || c == '-' || c == '+' || c == 'e' || c == 'E')) {
                return null;
            }
        }
        try {
            return Float.valueOf(Float.parseFloat(t));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
