package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class StringTableA {

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        // Like the other methods here, this returns the argument as given, null included.
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String decodeString(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String lookup(String s) {
        return s;
    }
}
