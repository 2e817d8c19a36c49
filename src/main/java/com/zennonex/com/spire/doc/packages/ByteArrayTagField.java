/*
 * Holds a tag field's values as a byte array whose length is the field's count; the array starts
 * empty, and setData stores the given array as is, which getValue and getData return.
 */
package com.zennonex.com.spire.doc.packages;

/** A field of bytes (BYTE, SBYTE, UNDEFINED). */
public class ByteArrayTagField extends ArrayTagField {

    private byte[] data = new byte[0];

    /** An UNDEFINED field. */
    public ByteArrayTagField(int tag) {
        this(tag, UNDEFINED);
    }

    public ByteArrayTagField(int tag, int type) {
        super(tag, type);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public long getCount() {
        return data.length;
    }
}
