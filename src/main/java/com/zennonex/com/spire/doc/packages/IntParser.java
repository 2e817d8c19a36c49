package com.zennonex.com.spire.doc.packages;

/**
 * Parses whole numbers. The style flags follow the usual number styles: 1 leading white,
 * 2 trailing white, 4 leading sign; the culture is not used.
 */
public final class IntParser {

    private IntParser() {
    }

    /** Parses {@code text}; throws {@link FormatException} when it is not a whole number. */
    public static int parse(String text, int styles, Object culture) {
        if (text == null) {
            throw new ArgumentNullException("text");
        }
        String s = text;
        // Style 7 turns on all three flags and accepts " +42 ".
        if ((styles & 1) != 0) {
            s = s.replaceAll("^\\s+", "");
        }
        if ((styles & 2) != 0) {
            s = s.replaceAll("\\s+$", "");
        }
        // Without flag 4 a leading sign is rejected, though parseInt would take it. Without flags
        // 1 and 2, surrounding white space reaches parseInt and fails. Text empty after trimming
        // fails.
        if (s.isEmpty() || ((styles & 4) == 0 && (s.charAt(0) == '-' || s.charAt(0) == '+'))) {
            throw new FormatException("Input string was not in a correct format.");
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new FormatException("Input string was not in a correct format.");
        }
    }

    /** Parses {@code text} as a whole number with optional white space and sign into result[0]; false when it is not one. */
    public static boolean tryParse(String text, int[] result) {
        try {
            // Style 7 allows white space on both sides and a sign. Null text returns false with 0
            // in result[0].
            result[0] = parse(text, 7, null);
            return true;
        } catch (FormatException | ArgumentNullException e) {
            result[0] = 0;
            return false;
        }
    }
}
