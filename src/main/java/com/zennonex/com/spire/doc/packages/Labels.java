package com.zennonex.com.spire.doc.packages;

/** Thrown when a value cannot be converted to the type asked for. Also hands back hidden strings. */
public class Labels extends ClassCastException {

    private static final long serialVersionUID = 1L;

    /**
     * A ClassCastException, so callers that catch that also catch this.
     */
    public Labels(String message) {
        super(message);
    }

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String get(String s) {
        // Same as decode and text: the input is returned as is, null included.
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String text(String s) {
        return s;
    }
}
