package com.zennonex.com.spire.doc.packages;

/** A string builder with chained appends, and static helpers for StringBuilder. */
public class StringBuilderHelper {
    /**
     * Each instance owns one builder; the chained appends return this.
     */
    private final StringBuilder builder = new StringBuilder();

    public StringBuilderHelper append2(String text) {
        builder.append(text);
        return this;
    }

    public StringBuilderHelper appendChar(char c) {
        builder.append(c);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    public static StringBuilder append(StringBuilder sb, String text) {
        // A null text appends the four characters "null"; appendNullable skips it.
        return sb.append(text);
    }

    /** Appends the text; a null text appends nothing. */
    public static StringBuilder appendNullable(StringBuilder sb, String text) {
        if (text != null) {
            sb.append(text);
        }
        return sb;
    }

    /** Appends a composite format (see StringFormatter). */
    public static StringBuilder appendFormat(StringBuilder sb, String format, Object... args) {
        // The format is expanded first, so a malformed format throws and leaves sb unchanged.
        return sb.append(StringFormatter.format(format, args));
    }

    /** Appends the character count times. */
    public static StringBuilder appendRepeated(StringBuilder sb, char c, int count) {
        // A zero or negative count appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb;
    }

    public static String concatChar(String s, char c) {
        // A null s counts as empty: concatChar(null, 'a') gives "a".
        return (s == null ? "" : s) + c;
    }

    /** Replaces every occurrence of a character. */
    public static StringBuilder replace(StringBuilder sb, char oldChar, char newChar) {
        // Changes sb in place and returns the same builder.
        for (int i = 0; i < sb.length(); i++) {
            if (sb.charAt(i) == oldChar) {
                sb.setCharAt(i, newChar);
            }
        }
        return sb;
    }
}
