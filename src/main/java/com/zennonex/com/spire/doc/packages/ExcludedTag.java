package com.zennonex.com.spire.doc.packages;

/** A field the reader keeps only as raw bytes: of an unknown type, or whose values lie outside the file. */
public class ExcludedTag extends TagField {

    private final int type;
    private final byte[] raw;

    public ExcludedTag(int tag, int type, byte[] raw) {
        super(tag);
        this.type = type;
        // raw is kept, not copied; getValue hands back this same array.
        this.raw = raw;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Object getValue() {
        return raw;
    }

    @Override
    public long getCount() {
        // Count and byte count are both the raw length, since the values are held as single bytes.
        return raw.length;
    }

    @Override
    public long getByteCount() {
        return raw.length;
    }
}
