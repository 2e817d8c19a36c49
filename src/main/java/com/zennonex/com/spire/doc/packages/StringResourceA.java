package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class StringResourceA {

    /** Returns the hidden string unchanged. */
    public static String decodeXor(String s) {
        // The argument comes back unchanged, null included.
        return s;
    }
}
