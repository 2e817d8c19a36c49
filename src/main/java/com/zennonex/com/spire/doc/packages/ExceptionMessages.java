package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class ExceptionMessages {

    /** Returns the hidden string unchanged. */
    public static String getMessage(String s) {
        // Identity: null and empty strings come back unchanged too.
        return s;
    }
}
