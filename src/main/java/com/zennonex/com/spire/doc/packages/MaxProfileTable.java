package com.zennonex.com.spire.doc.packages;

/** The maximum profile table (maxp): the number of glyphs of the font. */
public class MaxProfileTable {
    private final int numGlyphs;

    /** Reads the table from its bytes. */
    public MaxProfileTable(byte[] data) {
        SfntDataReader in = new SfntDataReader(data);
        in.seek(4);
        numGlyphs = in.readUInt16();
    }

    public int getNumGlyphs() {
        return numGlyphs;
    }
}
