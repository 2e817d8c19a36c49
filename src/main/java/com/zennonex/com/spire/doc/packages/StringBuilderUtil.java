package com.zennonex.com.spire.doc.packages;

/** Appending to string builders. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder append(StringBuilder sb, String text) {
        // A null text appends "null"; appendNullable skips it.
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
        // A malformed format throws before anything is appended.
        return sb.append(StringFormatter.format(format, args));
    }

    public static StringBuilder appendFormatTo(StringBuilder sb, String format, Object... args) {
        return appendFormat(sb, format, args);
    }
}
