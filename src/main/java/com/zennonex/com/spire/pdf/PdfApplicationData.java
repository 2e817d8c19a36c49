package com.zennonex.com.spire.pdf;

/** Holds hidden strings. */
public class PdfApplicationData {

    /** Hands back a hidden string. */
    public static String decode(String value) {
        // The value is given back as passed, null included.
        return value;
    }
}
