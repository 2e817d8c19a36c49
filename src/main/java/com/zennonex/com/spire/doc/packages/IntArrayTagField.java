package com.zennonex.com.spire.doc.packages;

/** A field of 16-bit or signed 32-bit numbers (SHORT, SSHORT, SLONG). */
public class IntArrayTagField extends ArrayTagField {

    /**
     * Starts empty so the count is 0 before any values are set. setValues keeps the array it is
     * given.
     */
    private int[] values = new int[0];

    /** A SHORT field. */
    public IntArrayTagField(int tag) {
        this(tag, SHORT);
    }

    public IntArrayTagField(int tag, int type) {
        super(tag, type);
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    @Override
    public Object getValue() {
        return values;
    }

    @Override
    public long getCount() {
        return values.length;
    }
}
