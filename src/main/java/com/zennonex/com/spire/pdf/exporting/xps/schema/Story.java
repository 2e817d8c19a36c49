package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A story of the document structure. */
public class Story {

    /** Hands back a hidden string. */
    public static String spr___8949(String value) {
        return value;
    }
}
