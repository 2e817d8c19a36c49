package com.zennonex.com.spire.doc.packages;

/** Unicode helpers. */
public final class sprwlo {
    private sprwlo() {
    }

    /** The text of one code point. */
    public static String spr___16151(int codePoint) {
        // An invalid code point throws IllegalArgumentException; a supplementary one gives two
        // chars.
        return new String(Character.toChars(codePoint));
    }
}
