package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class NameHelper {

    /** Returns the hidden string unchanged. */
    public static String lookupName(String s) {
        // Null comes back as null, and the argument itself is returned, not a copy.
        return s;
    }
}
