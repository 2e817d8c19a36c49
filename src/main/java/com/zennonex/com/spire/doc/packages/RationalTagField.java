/*
 * Holds a RATIONAL tag field whose value is an array of Rational; getValue and getValues give back
 * that same array, and the count is its length.
 */
package com.zennonex.com.spire.doc.packages;

/** A RATIONAL field. */
public class RationalTagField extends ArrayTagField {

    private final Rational[] values;

    public RationalTagField(int tag, Rational[] values) {
        super(tag, RATIONAL);
        this.values = values;
    }

    public Rational[] getValues() {
        return values;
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
