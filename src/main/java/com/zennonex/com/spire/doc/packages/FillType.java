package com.zennonex.com.spire.doc.packages;

/** How a shape is filled; the value is the drawing format's fill type number where it has one. */
public enum FillType implements EnumValue {
    /**
     * The declaration order differs from the value order (LINEAR 7 comes before RADIAL 6), so
     * ordinal() is not getValue().
     */
    None(-1),
    Solid(0),
    /** A gradient along a line. */
    LINEAR(7),
    /** A gradient from the centre outwards. */
    RADIAL(6),
    /** The fill of the group the shape belongs to. */
    Group(-2);

    private final int value;

    FillType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
