package com.zennonex.com.spire.doc.packages;

/** The maximum profile table (maxp): the number of glyphs of the font. */
public class MaxProfileTable extends MaxpTable {

    /** Reads the table from its bytes. */
    public MaxProfileTable(byte[] data) {
        // The table is read from the whole array.
        super(new SfntInput(data));
    }
}
