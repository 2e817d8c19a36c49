package com.zennonex.com.spire.doc.documents;

/**
 * Document grid kinds; values are the section grid type codes.
 */
public enum GridPitchType {
    /**
     * getValue returns the stored code, not the ordinal, so changing a value changes what gets
     * written.
     */
    No_Grid(0),
    Chars_And_Line(1);

    private final int value;

    GridPitchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
