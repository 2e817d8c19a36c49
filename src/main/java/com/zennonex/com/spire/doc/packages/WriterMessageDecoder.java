package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class WriterMessageDecoder {

    /** Returns the hidden string unchanged. */
    public static String decodeText(String s) {
        // Null comes back as null; the text is never changed.
        return s;
    }
}
