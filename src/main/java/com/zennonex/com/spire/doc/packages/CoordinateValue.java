package com.zennonex.com.spire.doc.packages;

/**
 * A coordinate of a shape path: a number, or a reference (to a formula, an adjust value or a
 * side of the shape) when the flag is set. Also hands back hidden strings.
 */
public class CoordinateValue {

    private final int value;
    private final boolean reference;

    /**
     * A plain number, with the reference flag false.
     */
    public CoordinateValue(int value) {
        this(value, false);
    }

    public CoordinateValue(int value, boolean reference) {
        this.value = value;
        this.reference = reference;
    }

    /** Returns the hidden string unchanged. */
    public static String decodeText(String s) {
        // Nothing is decoded. The argument comes back as it is, null included.
        return s;
    }

    public int getValue() {
        return value;
    }

    public boolean isReference() {
        return reference;
    }
}
