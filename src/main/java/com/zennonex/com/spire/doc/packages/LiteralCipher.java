package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class LiteralCipher {
    private LiteralCipher() {
    }

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        // Identity: null comes back as null and any other string as it is.
        return s;
    }
}
