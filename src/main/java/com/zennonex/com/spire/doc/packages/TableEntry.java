package com.zennonex.com.spire.doc.packages;

/** An entry of the table directory of a font file: checksum, offset and length of a table. */
public class TableEntry {
    public int checksum;
    public int offset;
    public int length;

    /** True when the table holds no bytes. */
    public boolean isEmpty() {
        // A zero length counts as empty, whatever the offset.
        return length == 0;
    }
}
