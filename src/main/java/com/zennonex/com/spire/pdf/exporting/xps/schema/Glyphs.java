package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A run of glyphs on a fixed page. */
public class Glyphs {
    public String Key;

    /** Hands back a hidden string. */
    public static String text(String value) {
        // Returns the argument unchanged; a null argument comes back as null.
        return value;
    }
}
