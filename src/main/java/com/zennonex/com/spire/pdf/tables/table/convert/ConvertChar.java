package com.zennonex.com.spire.pdf.tables.table.convert;

/** Holds hidden strings. */
public class ConvertChar {

    /** Hands back a hidden string. */
    public static String getString(String value) {
        return value;
    }
}
