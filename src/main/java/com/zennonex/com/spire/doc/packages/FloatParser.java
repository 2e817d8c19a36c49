package com.zennonex.com.spire.doc.packages;

/**
 * Parses floating point numbers written with '.' as the decimal point. The style flags follow the
 * usual number styles: 1 leading white, 2 trailing white, 4 leading sign, 32 decimal point,
 * 64 thousands separators (','), 128 exponent.
 */
public final class FloatParser {

    /**
     * Allows leading and trailing white, a sign, a decimal point and an exponent, but no thousands
     * separators.
     */
    private static final int STYLE_FLOAT = 1 | 2 | 4 | 32 | 128;

    private FloatParser() {
    }

    /** Parses {@code text} into {@code result[0]}; false (and 0) when it is not a number. */
    public static boolean tryParse(String text, float[] result) {
        return tryParseNumber(text, STYLE_FLOAT, null, result);
    }

    /** Parses {@code text} with the given styles; the culture is not used (the decimal point is '.'). */
    public static boolean tryParseNumber(String text, int styles, Object culture, float[] result) {
        Double value = parseCore(text, styles);
        // result[0] is written on failure too, with 0.
        result[0] = value == null ? 0f : value.floatValue();
        return value != null;
    }

    /** Parses {@code text}; throws {@link FormatException} when it is not a number. */
    public static float parse(String text, int styles, Object culture) {
        // parse throws on null, while tryParse only returns false.
        if (text == null) {
            throw new ArgumentNullException("text");
        }
        Double value = parseCore(text, styles);
        if (value == null) {
            throw new FormatException("Input string was not in a correct format.");
        }
        // Values beyond float range become infinity, and very small ones become 0, without an
        // error.
        return value.floatValue();
    }

    private static Double parseCore(String text, int styles) {
        if (text == null) {
            return null;
        }
        String s = text;
        if ((styles & 1) != 0) {
            s = stripLeading(s);
        }
        if ((styles & 2) != 0) {
            s = stripTrailing(s);
        }
        // Empty or all-white text fails here, before charAt(0) is read below.
        if (s.isEmpty()) {
            return null;
        }
        // Commas are removed wherever they are, with no grouping check, so "1,2,3" reads as 123.
        if ((styles & 64) != 0) {
            s = s.replace(",", "");
        }
        int i = 0;
        // A sign is accepted only at the start; any later sign fails in the loop.
        if ((styles & 4) != 0 && (s.charAt(0) == '-' || s.charAt(0) == '+')) {
            i = 1;
        }
        boolean digits = false;
        boolean point = false;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                digits = true;
            } else if (c == '.' && (styles & 32) != 0 && !point) {
                // Only the first '.' is accepted; a second one fails the parse.
                point = true;
            } else if ((c == 'e' || c == 'E') && (styles & 128) != 0 && digits) {
                int j = i + 1;
                if (j < s.length() && (s.charAt(j) == '+' || s.charAt(j) == '-')) {
                    j++;
                }
                if (j >= s.length()) {
                    return null;
                }
                for (; j < s.length(); j++) {
                    if (s.charAt(j) < '0' || s.charAt(j) > '9') {
                        return null;
                    }
                }
                break;
            } else {
                return null;
            }
        }
        // A lone sign or point, such as "-" or ".", has no digits and fails.
        if (!digits) {
            return null;
        }
        try {
            // The scan above has already rejected forms that parseDouble would accept, such as
            // "NaN", "Infinity" or a trailing 'f' or 'd'.
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String stripLeading(String s) {
        int i = 0;
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return s.substring(i);
    }

    private static String stripTrailing(String s) {
        int i = s.length();
        while (i > 0 && Character.isWhitespace(s.charAt(i - 1))) {
            i--;
        }
        return s.substring(0, i);
    }
}
