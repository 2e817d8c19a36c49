package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class SymbolKey {

    /** Returns the hidden string unchanged. */
    public static String create(String s) {
        // Returns its argument itself, and null comes back as null.
        return s;
    }
}
