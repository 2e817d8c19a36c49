package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class ResourceMessagesB {

    /** Returns the hidden string unchanged. */
    public static String getString(String s) {
        // A null argument gives null back.
        return s;
    }
}
