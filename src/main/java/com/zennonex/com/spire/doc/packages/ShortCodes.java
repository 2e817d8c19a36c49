package com.zennonex.com.spire.doc.packages;

/** The max_fragment_length codes of RFC 6066: 2^9, 2^10, 2^11 and 2^12 bytes. */
public final class ShortCodes {

    private ShortCodes() {
    }

    public static boolean isValid(short code) {
        // Codes 1 to 4 stand for 2^9 to 2^12 bytes. 0 and every other code are invalid.
        return code >= 1 && code <= 4;
    }
}
