/*
 * Holds the SRATIONAL values of a TIFF tag; getValue and getValues both return the same array,
 * which is never copied.
 */
package com.zennonex.com.spire.doc.packages;

/** An SRATIONAL field. */
public class SignedRationalTagField extends ArrayTagField {

    private final SignedRational[] values;

    public SignedRationalTagField(int tag, SignedRational[] values) {
        super(tag, SRATIONAL);
        this.values = values;
    }

    public SignedRational[] getValues() {
        return values;
    }

    @Override
    public Object getValue() {
        return values;
    }

    @Override
    public long getCount() {
        // Counts whole rationals, one per numerator and denominator pair.
        return values.length;
    }
}
