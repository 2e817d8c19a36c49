/*
 * Keeps a PDF number as a double plus a flag set by the int and long constructors. The flag only
 * changes toString, which writes integers without a fraction and reals through NumberFormatter2.
 */
package com.zennonex.com.spire.doc.packages;

/** A PDF number, integer or real. */
public class PdfNumber extends PdfObject implements sprfve {

    private final double value;
    private final boolean integer;

    public PdfNumber(int value) {
        this.value = value;
        this.integer = true;
    }

    /**
     * Stored as a double, so a long beyond 2^53 loses its lowest digits.
     */
    public PdfNumber(long value) {
        this.value = value;
        this.integer = true;
    }

    public PdfNumber(float value) {
        this.value = value;
        this.integer = false;
    }

    public PdfNumber(double value) {
        this.value = value;
        this.integer = false;
    }

    public boolean isInteger() {
        return integer;
    }

    /**
     * The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
     */
    public int intValue() {
        return (int) value;
    }

    /** Same as {@link #intValue()}. */
    public int getIntValue() {
        return intValue();
    }

    public long longValue() {
        return (long) value;
    }

    public float floatValue() {
        return (float) value;
    }

    public double doubleValue() {
        return value;
    }

    /**
     * Only the values are compared, so an integer 3 equals a real 3.0 and both share a hash code.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof PdfNumber && ((PdfNumber) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        if (integer) {
            return Long.toString((long) value);
        }
        return NumberFormatter2.formatNumber(value);
    }

    @Override
    public float spr___3058() {
        return floatValue();
    }

    @Override
    public int spr___2940() {
        return intValue();
    }
}
