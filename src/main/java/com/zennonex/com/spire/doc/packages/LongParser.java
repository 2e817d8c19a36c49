package com.zennonex.com.spire.doc.packages;

/**
 * Parses 64-bit integers under number-style flags: 1 allows leading white space, 2 trailing white
 * space, 4 a leading sign, and 512 reads the digits as hexadecimal (515 is the usual hex style).
 */
public final class LongParser {
    private static final int ALLOW_LEADING_WHITE = 1;
    private static final int ALLOW_TRAILING_WHITE = 2;
    private static final int ALLOW_LEADING_SIGN = 4;
    private static final int ALLOW_HEX_SPECIFIER = 512;

    private LongParser() {
    }

    public static long parseLong(String text, int styles) {
        if (text == null) {
            throw new IllegalArgumentException("text");
        }
        int start = 0;
        int end = text.length();
        if ((styles & ALLOW_LEADING_WHITE) != 0) {
            while (start < end && Character.isWhitespace(text.charAt(start))) {
                start++;
            }
        }
        if ((styles & ALLOW_TRAILING_WHITE) != 0) {
            while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
        }
        String s = text.substring(start, end);
        // Empty or all-white text fails before any digits are read.
        if (s.isEmpty()) {
            throw new NumberFormatException("empty number");
        }
        // Long.parseUnsignedLong rejects a '-' and more than 16 significant hex digits.
        if ((styles & ALLOW_HEX_SPECIFIER) != 0) {
            // Hex digits are read as the bits of the value, so 16 digits may give a negative number.
            return Long.parseUnsignedLong(s, 16);
        }
        // Long.parseLong takes a sign by itself, so the style check has to come first.
        char c = s.charAt(0);
        if ((c == '-' || c == '+') && (styles & ALLOW_LEADING_SIGN) == 0) {
            throw new NumberFormatException(text);
        }
        return Long.parseLong(s);
    }
}
