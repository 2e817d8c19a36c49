package com.zennonex.com.spire.doc.packages;

/** Character classes, and small conversions of characters and names. */
public final class CharClassifier {

    private CharClassifier() {
    }

    /** True for Unicode white space, including the separators that Java's own test leaves out. */
    public static boolean isWhiteSpace(char c) {
        // Character.isWhitespace leaves out no-break spaces, which isSpaceChar catches; U+0085 is
        // in neither test, so it is named here.
        return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\u0085';
    }

    /** Same as {@link #isWhiteSpace(char)}. */
    public static boolean isWhitespace(char c) {
        return isWhiteSpace(c);
    }

    /** True for decimal digits. */
    public static boolean isDigit(char c) {
        return Character.isDigit(c);
    }

    /** True for lower-case letters. */
    public static boolean isLower(char c) {
        return Character.isLowerCase(c);
    }

    /** True for math, currency, modifier and other symbols. */
    public static boolean isSymbol(char c) {
        int type = Character.getType(c);
        return type == Character.MATH_SYMBOL || type == Character.CURRENCY_SYMBOL
                || type == Character.MODIFIER_SYMBOL || type == Character.OTHER_SYMBOL;
    }

    /** True for the punctuation that may stay in a file name besides letters and digits. */
    public static boolean isSafeChar(char c) {
        // Only '.' counts; '-' and '_' do not pass this test.
        return c == '.';
    }

    /** True when text holding this character must be quoted to stay one field argument. */
    public static boolean requiresQuoting(char c) {
        // White space and '"' both count; no other punctuation does.
        return isWhiteSpace(c) || c == '"';
    }

    /** True for characters at which words break: white space, punctuation and dashes. */
    public static boolean isWordBreak(char c) {
        if (isWhiteSpace(c)) {
            return true;
        }
        switch (Character.getType(c)) {
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.CONNECTOR_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }

    /** The character with the given code, as a string. */
    public static String toLetter(int code) {
        // The cast keeps only the low 16 bits: 0x10041 gives "A".
        return String.valueOf((char) code);
    }

    /** A PDF name with its #xx escapes decoded and surrounding blanks removed. */
    public static String normalizeName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Both hex digits must be present; a '#' without two hex digits after it is kept as it
            // is.
            if (c == '#' && i + 2 < name.length() && isHex(name.charAt(i + 1)) && isHex(name.charAt(i + 2))) {
                // Two hex digits give one char from 0 to 255: "A#20B" gives "A B".
                sb.append((char) Integer.parseInt(name.substring(i + 1, i + 3), 16));
                // Skips the two digits; the loop's own i++ then moves past them.
                i += 2;
            } else {
                sb.append(c);
            }
        }
        // Trimming comes after decoding, so an escaped blank at either end, such as "#20", is
        // removed as well.
        return sb.toString().trim();
    }

    private static boolean isHex(char c) {
        // Character.digit accepts both letter cases and also non-ASCII digits; Integer.parseInt
        // reads them the same way.
        return Character.digit(c, 16) >= 0;
    }

    /**
     * The text a glyph name stands for: "uniXXXX..." (groups of four hex digits) and "uXXXX[XX]"
     * become their characters; any other name is returned unchanged.
     */
    public static String toStandardName(String glyphName) {
        if (glyphName == null) {
            return null;
        }
        // "uni" must be followed by whole groups of four: "uni00410042" gives "AB", while "uni004"
        // is returned unchanged.
        if (glyphName.startsWith("uni") && glyphName.length() > 3 && (glyphName.length() - 3) % 4 == 0
                && allHex(glyphName, 3)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 3; i < glyphName.length(); i += 4) {
                // Each group becomes one UTF-16 unit, so a character above U+FFFF needs two
                // groups, one per surrogate.
                sb.append((char) Integer.parseInt(glyphName.substring(i, i + 4), 16));
            }
            return sb.toString();
        }
        // Four to six hex digits after "u"; toChars yields a surrogate pair for values above
        // 0xFFFF, as in "u1F600".
        if (glyphName.startsWith("u") && glyphName.length() >= 5 && glyphName.length() <= 7 && allHex(glyphName, 1)) {
            return new String(Character.toChars(Integer.parseInt(glyphName.substring(1), 16)));
        }
        return glyphName;
    }

    private static boolean allHex(String s, int from) {
        for (int i = from; i < s.length(); i++) {
            if (!isHex(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when a spreadsheet would read the text as a formula (it starts with =, +, - or @). */
    public static boolean isFormulaLike(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        char c = text.charAt(0);
        // Only the first char counts: "a=1" is not formula-like.
        return c == '=' || c == '+' || c == '-' || c == '@';
    }

    /** The text with a leading apostrophe, so that it is read as text rather than as a formula. */
    public static String escapeValue(String text) {
        // The apostrophe is added whatever the text is; isFormulaLike is not consulted here.
        return "'" + text;
    }
}
