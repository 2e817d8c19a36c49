package com.zennonex.com.spire.doc.packages;

/** A table of a font file held as its bytes (such as the BASE or GDEF table). */
public class BaseTable {

    protected TableTag tag;
    protected ByteBuffer data;
    protected TableFactory factory;

    /**
     * Starts empty, with length 0 and a null tag, until read fills it. factory stays null unless a
     * subclass sets it.
     */
    public BaseTable() {
        this.data = new ByteBuffer(0);
    }

    public BaseTable(TableTag tag, ByteBuffer data) {
        this.tag = tag;
        this.data = data;
    }

    /** The length of the table in bytes. */
    public long getLength() {
        return data.getLength();
    }

    /** The factory of new tables of this kind, or null. */
    public TableFactory getFactory() {
        return factory;
    }

    /** Reads the bytes of the table the directory entry locates. */
    public void read(TableEntry entry, BinaryReader reader) {
        // The masked offset is read as an unsigned 32-bit value, so an int offset of -1 seeks to
        // 4294967295 rather than a negative position.
        reader.seek(entry.offset & 0xFFFFFFFFL);
        data = new ByteBuffer(reader.readBytes(entry.length));
    }
}
