package com.zennonex.com.spire.pdf.graphics;

/** Converts lengths between units, pixels being taken at a given resolution. */
public class PdfUnitConvertor {
    private static final float DEFAULT_DPI = 96f;

    private final float dpi;

    /** A convertor at the screen resolution of 96 pixels to the inch. */
    public PdfUnitConvertor() {
        this(DEFAULT_DPI);
    }

    /** A convertor at {@code dpi} pixels to the inch; a resolution of 0 or less counts as 96. */
    public PdfUnitConvertor(float dpi) {
        this.dpi = dpi > 0 ? dpi : DEFAULT_DPI;
    }

    /** Converts {@code value} from one unit to another. */
    public float convertUnits(float value, PdfGraphicsUnit from, PdfGraphicsUnit to) {
        return convert(spr___39877(value, from), to);
    }

    /** Converts {@code value} pixels to the unit {@code to}. */
    public float convert(float value, PdfGraphicsUnit to) {
        return value * to.perInch(dpi) / dpi;
    }

    /** Same as {@link #convert}. */
    public float spr___39871(float value, PdfGraphicsUnit to) {
        return convert(value, to);
    }

    /** Converts {@code value} in the unit {@code from} to pixels. */
    public float spr___39877(float value, PdfGraphicsUnit from) {
        return value * dpi / from.perInch(dpi);
    }

    /**
     * The unit of a graphics unit number (0 world, 1 display, 2 pixel, 3 point, 4 inch,
     * 5 document, 6 millimetre); world and display count as pixels.
     */
    public static PdfGraphicsUnit unitOf(int graphicsUnit) {
        switch (graphicsUnit) {
            case 3:
                return PdfGraphicsUnit.Point;
            case 4:
                return PdfGraphicsUnit.Inch;
            case 5:
                return PdfGraphicsUnit.Document;
            case 6:
                return PdfGraphicsUnit.Millimeter;
            default:
                return PdfGraphicsUnit.Pixel;
        }
    }

    /** Same as {@link #unitOf}. */
    public static PdfGraphicsUnit spr___39872(int graphicsUnit) {
        return unitOf(graphicsUnit);
    }
}
