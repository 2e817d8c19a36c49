package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A break of a story fragment. */
public class Break {

    /** Hands back a hidden string. */
    public static String getString(String value) {
        // Returns the argument unchanged; a null argument comes back as null.
        return value;
    }
}
