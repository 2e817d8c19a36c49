package com.zennonex.com.spire.doc.packages;

/** The metric values of a built-in font, set by the table that lists its glyph widths. */
public class FontMetricsBase {
    /**
     * Plain fields with no checks; any value a table does not set stays 0.
     */
    public float capHeight;
    public float unitsPerEm;
    public float ascent;
    public float descent;

    /** The same four values as the tables of some fonts set them, in the order above. */
    public float Zero;
    public float BitMask;
    public float RoundingModeCode;
    public float DecimalScale;
}
