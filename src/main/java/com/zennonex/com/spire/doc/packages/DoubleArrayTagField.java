/*
 * Stores its double values as given. getValue and getValues hand back that same array, so changes
 * made through either one show in the field.
 */
package com.zennonex.com.spire.doc.packages;

/** A FLOAT or DOUBLE field. */
public class DoubleArrayTagField extends ArrayTagField {

    private final double[] values;

    public DoubleArrayTagField(int tag, int type, double[] values) {
        super(tag, type);
        this.values = values;
    }

    public double[] getValues() {
        return values;
    }

    @Override
    public Object getValue() {
        return values;
    }

    /**
     * The array's length; a null array makes this throw.
     */
    @Override
    public long getCount() {
        return values.length;
    }
}
