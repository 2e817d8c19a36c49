package com.zennonex.com.spire.doc.packages;

/** How the corners of a line are joined, with its stored value. */
public enum LineJoinStyle implements EnumValue {
    /**
     * Stored values are 0, 1 and 2 in declaration order.
     */
    BEVEL(0),
    MITER(1),
    ROUND(2);

    private final int value;

    LineJoinStyle(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
