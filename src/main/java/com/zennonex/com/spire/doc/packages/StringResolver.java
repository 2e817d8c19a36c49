package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class StringResolver {

    /** Returns the hidden string unchanged. */
    public static String resolve(String s) {
        // No resolving happens; the argument, even null, is the result.
        return s;
    }
}
