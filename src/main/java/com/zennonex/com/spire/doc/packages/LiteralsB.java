package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class LiteralsB {

    /** Returns the hidden string unchanged. */
    public static String lookup(String s) {
        // Identity: null comes back as null and any other string as it is.
        return s;
    }
}
