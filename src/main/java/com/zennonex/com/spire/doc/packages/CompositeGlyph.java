package com.zennonex.com.spire.doc.packages;

/** The header of a glyph of the glyf table: contour count and box. */
public class CompositeGlyph {
    /**
     * A negative count marks a composite glyph, built from other glyphs.
     */
    public short numberOfContours;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
}
