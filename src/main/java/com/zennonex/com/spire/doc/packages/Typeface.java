package com.zennonex.com.spire.doc.packages;

/** A scalable font face: glyph lookup, glyph outlines and the vertical metrics at a point size. */
public interface Typeface {

    /** The glyph id of the character, 0 when the face lacks it. */
    int getGlyphId(char character);

    float getAscent();

    float getDescent();

    float getLineGap();

    /**
     * Ascent, descent, line gap and glyph outlines are given at this size, so setting it changes
     * later results.
     */
    void setPointSize(float pointSize);

    float getPointSize();

    void setDisplaySize(float fontSize);

    float getDisplaySize();

    /** The path of the file the face was read from, or null. */
    String getFontFileName();

    /** The outline and metrics of the glyph, scaled to the point size. */
    GlyphResult getGlyph(int glyphId, float width);
}
