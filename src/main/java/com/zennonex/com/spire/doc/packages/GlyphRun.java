package com.zennonex.com.spire.doc.packages;

/** A run of glyphs laid out along a line: its glyphs, their positions, bounds and outlines. */
public interface GlyphRun {
    /**
     * Indexes here count glyphs, from 0 up to getGlyphCount() minus one. findRunIndex turns a
     * character index into one, or gives -1 when no glyph stands for it.
     */
    GlyphInfo getGlyphInfo(int index);

    /** The offsets of the glyph positions from the first, along the run. */
    float[] getGlyphOffsets();

    GlyphVector getGlyphVector();

    void setScale(float xScale, float yScale, boolean spacing);

    PointF getLocation();

    void setLocation(PointF value);

    PointF getEndPoint();

    PointF getOrigin();

    int getGlyphCount();

    /** The glyph that stands for the character at {@code index}, or -1. */
    int findRunIndex(int index);

    int countGlyphs(int start, int end);

    Rectangle3 getBounds();

    GlyphPath getPath();

    GlyphPath getDecorationPath(int decoration);

    boolean containsGlyph(int index);

    float getAngle(int index);

    Rectangle3 getMetrics();

    GlyphPath getOutline(int start, int end);
}
