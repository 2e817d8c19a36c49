package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class StringsOne {

    /** Returns the hidden string unchanged. */
    public static String text(String s) {
        // The argument itself; null gives null.
        return s;
    }
}
