package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class Messages {

    /** Put between a message and the trace that follows it. */
    public static final String SEPARATOR = "\r\n";

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        // The same reference comes back, and null stays null.
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String decodeString(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String decodeText(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String get(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String getMessage(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String getString(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String resolve(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String text(String s) {
        return s;
    }

    /** Fills the placeholders {0}, {1}, ... of the pattern. */
    public static String format(String pattern, Object... args) {
        // Placeholder numbers index args from 0, so {1} takes the second argument.
        return StringUtils.format(pattern, args);
    }
}
