package com.zennonex.com.spire.doc.packages;

/** An entry of a font's table directory: the tag, checksum, offset and length of one table. */
public class TableRecord {
    public final String tag;
    public final long checksum;
    public final long offset;
    public final long length;

    public TableRecord(String tag, long checksum, long offset, long length) {
        this.tag = tag;
        this.checksum = checksum;
        this.offset = offset;
        this.length = length;
    }

    public String getTag() {
        return tag;
    }

    public long getChecksum() {
        return checksum;
    }

    public long getOffset() {
        return offset;
    }

    public long getLength() {
        return length;
    }
}
