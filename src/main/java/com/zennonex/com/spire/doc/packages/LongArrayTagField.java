/*
 * Holds the numbers of a tag field in a long array, since unsigned 32-bit values do not fit an
 * int; getValue and getCount both read that array.
 */
package com.zennonex.com.spire.doc.packages;

/** A field of unsigned 32-bit numbers (LONG, IFD). */
public class LongArrayTagField extends ArrayTagField {

    /**
     * Starts empty, so getCount gives 0 until setValues runs.
     */
    private long[] values = new long[0];

    /** A LONG field. */
    public LongArrayTagField(int tag) {
        this(tag, LONG);
    }

    public LongArrayTagField(int tag, int type) {
        super(tag, type);
    }

    public long[] getValues() {
        return values;
    }

    public void setValues(long[] values) {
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
