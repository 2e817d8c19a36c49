package com.zennonex.com.spire.doc.packages;

/** The compact font format outline table of a font whose glyphs are not TrueType outlines. */
public class OptionalTable {
    private final byte[] data;

    public OptionalTable(byte[] data) {
        // The array is kept as given, not copied, so changes to it show through getData.
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
