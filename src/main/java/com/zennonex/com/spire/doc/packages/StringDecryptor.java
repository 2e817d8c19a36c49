package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class StringDecryptor {

    /** Returns the hidden string unchanged. */
    public static String decrypt(String s) {
        // The argument itself is returned, null included.
        return s;
    }
}
