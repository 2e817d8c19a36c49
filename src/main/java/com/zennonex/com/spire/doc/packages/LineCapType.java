package com.zennonex.com.spire.doc.packages;

/** How the corners of a shape outline are joined, with its stored value. */
public enum LineCapType implements EnumValue {
    /**
     * The stored values run from 0 to 2; getValue gives the value written.
     */
    Bevel(0),
    Miter(1),
    Round(2);

    /** The join of an outline that sets none. */
    public static final LineCapType DEFAULT = Round;

    private final int value;

    LineCapType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
