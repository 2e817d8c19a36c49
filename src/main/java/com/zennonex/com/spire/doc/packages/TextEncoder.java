package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class TextEncoder {

    /** Returns the hidden string unchanged. */
    public static String encodeText(String s) {
        // Null comes back as null, and the same string instance is returned.
        return s;
    }
}
