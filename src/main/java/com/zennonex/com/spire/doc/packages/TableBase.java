package com.zennonex.com.spire.doc.packages;

/** A table of a font file held as its bytes, with an editable copy of its values. */
public abstract class TableBase {

    protected final TableTag tag;
    protected final ByteBuffer data;
    /** The editable copy of the values, made on first request. */
    protected PostNames names;
    /** True once the editable copy was changed. */
    protected boolean dirty;

    /**
     * The bytes are kept as given, not copied, and the editable copy starts null and unchanged.
     */
    protected TableBase(TableTag tag, ByteBuffer data) {
        this.tag = tag;
        this.data = data;
    }

    /** The length of the table in bytes. */
    public long getLength() {
        return data.getLength();
    }

    /** The editable copy of the values of this table. */
    public abstract Object getNameTable();
}
