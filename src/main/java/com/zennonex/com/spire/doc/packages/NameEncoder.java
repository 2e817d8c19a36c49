package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class NameEncoder {

    /** Returns the hidden string unchanged. */
    public static String encode(String s) {
        // No change is made: the result is the argument itself.
        return s;
    }
}
