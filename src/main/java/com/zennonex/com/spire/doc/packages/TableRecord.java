package com.zennonex.com.spire.doc.packages;

/** An entry of a font's table directory: the tag, checksum, offset and length of one table. */
public class TableRecord {
    public String tag;
    public int checksum;
    public int offset;
    public int length;

    public TableRecord() {
    }

    /** An entry of the values read from a directory (32-bit unsigned values). */
    public TableRecord(String tag, long checksum, long offset, long length) {
        this.tag = tag;
        // Each value keeps its low 32 bits. The getters mask them back, so an offset of 0x80000000
        // reads as 2147483648 rather than as a negative number.
        this.checksum = (int) checksum;
        this.offset = (int) offset;
        this.length = (int) length;
    }

    public String getTag() {
        return tag;
    }

    /** The offset of the table from the start of the file. */
    public long getOffset() {
        // Masking turns the stored int back into the unsigned 32-bit value read from the
        // directory.
        return offset & 0xFFFFFFFFL;
    }

    /** The length of the table in bytes. */
    public long getLength() {
        return length & 0xFFFFFFFFL;
    }
}
