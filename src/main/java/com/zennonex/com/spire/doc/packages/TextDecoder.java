package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** Turns UTF-8 bytes into text. Also hands back hidden strings. */
public class TextDecoder {

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        return s;
    }

    public String decodeBytesToString(byte[] bytes) {
        // Malformed byte sequences become U+FFFD, and a null array throws NullPointerException.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
