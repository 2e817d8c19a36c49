package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** An arc segment of a path figure. */
public class ArcSegment {

    /** Hands back a hidden string. */
    public static String decode(String value) {
        // Returns the argument unchanged; a null argument comes back as null.
        return value;
    }
}
