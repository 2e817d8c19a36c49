package com.zennonex.com.spire.doc.packages;

import java.util.Base64;

/** Base64 decoding as the conversion routines need it. */
public final class Base64Helper {

    private Base64Helper() {
    }

    /** The bytes of the base64 text (white space ignored), or null when the text is no valid base64. */
    public static byte[] decode(String s) {
        if (s == null) {
            // Null input gives null.
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only space, tab, CR and LF are dropped; any other white space makes decoding fail.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                sb.append(c);
            }
        }
        try {
            return Base64.getDecoder().decode(sb.toString());
        } catch (IllegalArgumentException e) {
            // Malformed base64 gives null instead of an exception.
            return null;
        }
    }
}
