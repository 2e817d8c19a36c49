package com.zennonex.com.spire.doc.packages;

/**
 * A 128-bit identifier read from its text form (32 hex digits, with or without hyphens, braces or
 * parentheses).
 */
public class Guid {
    private final String digits;

    public Guid(String text) {
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Separators are dropped wherever they appear, so their position and pairing are not
            // checked.
            if (c == '-' || c == '{' || c == '}' || c == '(' || c == ')') {
                continue;
            }
            // Any other character that is not a hex digit rejects the whole text.
            if (Character.digit(c, 16) < 0) {
                throw new IllegalArgumentException(text);
            }
            // Digits are kept in lower case, so every format gives lower-case output.
            sb.append(Character.toLowerCase(c));
        }
        // A 36-character hyphenated form leaves exactly 32 digits here.
        if (sb.length() != 32) {
            throw new IllegalArgumentException(text);
        }
        this.digits = sb.toString();
    }

    /**
     * The text form: "N" gives the 32 digits, "B" and "P" the hyphenated form in braces or
     * parentheses, anything else (also "D" or empty) the hyphenated form.
     */
    public String format(String format) {
        if ("N".equalsIgnoreCase(format)) {
            return digits;
        }
        // The digits are split into groups of 8, 4, 4, 4 and 12.
        String d = digits.substring(0, 8) + "-" + digits.substring(8, 12) + "-" + digits.substring(12, 16) + "-"
                + digits.substring(16, 20) + "-" + digits.substring(20);
        if ("B".equalsIgnoreCase(format)) {
            return "{" + d + "}";
        }
        if ("P".equalsIgnoreCase(format)) {
            return "(" + d + ")";
        }
        return d;
    }

    @Override
    public String toString() {
        return format("D");
    }
}
