package com.zennonex.com.spire.pdf.graphics;

/** Holds hidden strings. */
public class PdfGraphicsWidget {

    /** Hands back a hidden string. */
    public static String decode(String value) {
        return value;
    }
}
