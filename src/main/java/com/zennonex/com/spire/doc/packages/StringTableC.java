package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class StringTableC {

    /** Returns the hidden string unchanged. */
    public static String decodeString(String s) {
        // Both methods return the argument as given, null included.
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String decrypt(String s) {
        return s;
    }
}
