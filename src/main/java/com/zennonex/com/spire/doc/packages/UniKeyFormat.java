package com.zennonex.com.spire.doc.packages;

/** A key format of the name dictionary, kept hidden. */
public final class UniKeyFormat {
    private UniKeyFormat() {
    }

    /** Returns the hidden format as given. */
    public static String decode(String s) {
        // The text comes back unchanged, and null gives null.
        return s;
    }
}
