package com.zennonex.com.spire.doc.packages;

/** Tests and escapes characters of text written into a font's glyph text. */
public final class CharUtil {

    private CharUtil() {
    }

    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }

    public static boolean isLowSurrogate(char c) {
        return Character.isLowSurrogate(c);
    }

    /** True for code points outside printable ASCII, and for the backslash. */
    public static boolean needsEscape(int c) {
        // The backslash is escaped too, so that a literal backslash cannot be read as the start of
        // an escape.
        return c < 0x20 || c > 0x7E || c == '\\';
    }

    /** The code point as a \\uXXXX escape (two escapes for a supplementary code point). */
    public static String escape(int c) {
        StringBuilder sb = new StringBuilder();
        for (char ch : Character.toChars(c)) {
            sb.append(String.format("\\u%04X", (int) ch));
        }
        return sb.toString();
    }
}
