package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class NsUriProvider {

    /** Returns the hidden string unchanged. */
    public static String getUri(String s) {
        // Null comes back as null, and the argument itself is returned.
        return s;
    }
}
