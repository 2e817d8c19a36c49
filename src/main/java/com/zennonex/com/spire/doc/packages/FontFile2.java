package com.zennonex.com.spire.doc.packages;

/** The font program of font data, as embedded in a document. */
public class FontFile2 {

    private final byte[] data;

    /**
     * The bytes are kept as given; no copy is made.
     */
    public FontFile2(byte[] data) {
        this.data = data;
    }
}
