package com.zennonex.com.spire.doc.packages;

/** Units of length. */
public enum MeasureUnit {
    POINT(0),
    INCH(1),
    CENTIMETER(2),
    MILLIMETER(3),
    PIXEL(4);

    /** The same unit as PIXEL. */
    public static final MeasureUnit Pixel = PIXEL;

    /**
     * The number each unit carries, 0 to 4 in declaration order.
     */
    private final int value;

    MeasureUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
