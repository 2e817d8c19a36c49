package com.zennonex.com.spire.doc.packages;

/** Thrown when text cannot be parsed. Also hands back hidden strings. */
public class ParseException extends RuntimeException {

    /**
     * Fixed serial version for serialization.
     */
    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }

    /** Returns the hidden string unchanged. */
    public static String getString(String s) {
        // The string given is returned as it is, null included.
        return s;
    }
}
