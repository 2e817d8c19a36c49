package com.zennonex.com.spire.doc.packages;

/** Appends text to a string builder. */
public final class TextAppender {

    private TextAppender() {
    }

    public static StringBuilder append(StringBuilder sb, String text) {
        return sb.append(text);
    }

    /** Appends the text and a line break. */
    public static StringBuilder appendLine(StringBuilder sb, String text) {
        // This uses the platform line separator, which is \r\n on Windows and \n elsewhere.
        return sb.append(text).append(System.lineSeparator());
    }

    /** Appends the text of the value; a null value appends nothing. */
    public static StringBuilder appendNullable(StringBuilder sb, Object value) {
        return value == null ? sb : sb.append(value);
    }

    public static StringBuilder appendObjectTo(StringBuilder sb, Object value) {
        // A null value appends the four letters "null", unlike appendNullable.
        return sb.append(value);
    }
}
