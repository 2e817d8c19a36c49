package com.zennonex.com.spire.pdf.htmlconverter.qt;

/** Holds hidden strings. */
public class PdfLayoutHTMLResult {

    /** Hands back a hidden string. */
    public static String decode(String value) {
        return value;
    }
}
