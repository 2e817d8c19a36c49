package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class TypeErrorText {

    /** Returns the hidden string unchanged. */
    public static String decodeString(String s) {
        // No decoding is done: the argument comes back as is, null included.
        return s;
    }
}
