package com.zennonex.com.spire.pdf.grid;

/** Holds hidden strings. */
public class PdfGridColumn {

    /** Hands back a hidden string. */
    public static String spr___8949(String value) {
        return value;
    }
}
