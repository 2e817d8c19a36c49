package com.zennonex.com.spire.doc.packages;

/** The box and advance of a glyph, scaled to a font size. */
public class GlyphMetrics2 {
    /**
     * Final fields: a box for another size needs a new instance.
     */
    public final float xMin;
    public final float yMin;
    public final float xMax;
    public final float yMax;
    public final float advance;

    public GlyphMetrics2(float xMin, float yMin, float xMax, float yMax, float advance) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
        this.advance = advance;
    }
}
