package com.zennonex.com.spire.doc.packages;

/**
 * A stand-in for a TrueType instruction (hinting bytecode) interpreter, which no served package
 * provides: it runs none of the font's instructions. It fits glyph outlines to the pixel grid of
 * the font's point size: each point is moved to the nearest whole pixel, measured in font units.
 */
public class InstructionHinter {
    private TrueTypeFont font;

    /** Attaches the hinter to the font whose glyphs it fits. */
    public void attach(TrueTypeFont font) {
        this.font = font;
    }

    /** True when attached to a font with a point size to fit to. */
    public boolean isActive() {
        return font != null && font.getPointSize() > 0;
    }

    /**
     * The points of the glyph moved to the pixel grid; null when the hinter is not active.
     * The points given are left unchanged.
     */
    public OutlinePoint[] hintGlyph(int advanceWidth, int leftSideBearing, int glyphIndex, byte[] instructions,
            OutlinePoint[] points, int[] endPoints, int contourCount, int unitsPerEm) {
        // Only the points and unitsPerEm are read; the other arguments are ignored. No font, a
        // point size of 0 or less, or unitsPerEm of 0 or less all give null.
        if (!isActive() || unitsPerEm <= 0) {
            return null;
        }
        // 2048 units per em at 16 points gives 128 units per pixel.
        float unitsPerPixel = unitsPerEm / font.getPointSize();
        OutlinePoint[] fitted = new OutlinePoint[points.length];
        for (int i = 0; i < points.length; i++) {
            OutlinePoint p = points[i];
            fitted[i] = new OutlinePoint(fit(p.getX(), unitsPerPixel), fit(p.getY(), unitsPerPixel), p.onCurve);
        }
        return fitted;
    }

    private static float fit(float value, float unitsPerPixel) {
        // With 128 units per pixel, a coordinate of 200 is 1.56 pixels, rounds to 2, and becomes
        // 256.
        return Math.round(value / unitsPerPixel) * unitsPerPixel;
    }
}
