package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class MessageCodec {

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        // The same reference comes back, and null stays null.
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String unscramble(String s) {
        return s;
    }
}
