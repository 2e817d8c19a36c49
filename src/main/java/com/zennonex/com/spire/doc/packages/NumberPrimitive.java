package com.zennonex.com.spire.doc.packages;

/** A number object of a document being written. */
public class NumberPrimitive extends PdfNumber {

    public NumberPrimitive(int value) {
        super(value);
    }

    public NumberPrimitive(long value) {
        super(value);
    }

    public NumberPrimitive(float value) {
        super(value);
    }

    /**
     * Same value as floatValue(), under the name callers of this type use.
     */
    public float getFloatValue() {
        return floatValue();
    }
}
