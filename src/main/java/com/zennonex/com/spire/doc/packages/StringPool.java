package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class StringPool {

    /** Returns the hidden string unchanged. */
    public static String get(String s) {
        // Returns the argument itself; no pooling takes place, and null passes through.
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String intern(String s) {
        return s;
    }
}
