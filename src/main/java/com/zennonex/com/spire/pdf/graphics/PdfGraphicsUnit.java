package com.zennonex.com.spire.pdf.graphics;

/** Units of length, each with its count to the inch; a pixel's count is the resolution in use. */
public enum PdfGraphicsUnit {
    Centimeter(2.54f),
    Pica(6f),
    Pixel(Float.NaN),
    Point(72f),
    Inch(1f),
    Document(300f),
    Millimeter(25.4f);

    private final float perInch;

    PdfGraphicsUnit(float perInch) {
        this.perInch = perInch;
    }

    /** How many of this unit make an inch, at {@code dpi} pixels to the inch. */
    float perInch(float dpi) {
        return this == Pixel ? dpi : perInch;
    }
}
