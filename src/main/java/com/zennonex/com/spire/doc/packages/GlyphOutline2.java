package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The glyph data table (glyf) of a TrueType font, and one glyph of it: the glyph's contours as
 * arrays of points in font units.
 */
public class GlyphOutline2 extends SfntTable {
    private final int glyphIndex;
    private final List<PathPoint[]> contours = new ArrayList<PathPoint[]>();

    /** The glyf table of the font. */
    public GlyphOutline2(TrueTypeFont font) {
        super(font);
        this.glyphIndex = -1;
    }

    /** A glyph with no contours. */
    public GlyphOutline2(TrueTypeFont font, int glyphIndex) {
        super(font);
        this.glyphIndex = glyphIndex;
    }

    /** The glyf table. */
    @Override
    public int getTag() {
        return 4;
    }

    /** Reads the glyph stored at the current position of the font's reader. */
    public static GlyphOutline2 load(TrueTypeFont font, int glyphIndex) {
        // The caller must position the font's reader at this glyph's data first.
        GlyphOutline2 glyph = new GlyphOutline2(font, glyphIndex);
        GlyphHeader header = GlyphHeader.parse(font.getData(), font.getReader().getPosition());
        // A negative contour count marks a composite glyph built from other glyphs.
        if (header.getNumberOfContours() >= 0) {
            glyph.addSimple(header.getGlyphData());
        } else {
            for (GlyphComponent c = header.getComponents(); c != null; c = c.getNext()) {
                if (c.getGlyphIndex() == glyphIndex) {
                    // A component that names this same glyph is skipped so loading does not
                    // recurse into itself.
                    continue;
                }
                GlyphOutline2 part = font.getGlyph(c.getGlyphIndex());
                Matrix2D m = c.getTransform();
                for (PathPoint[] contour : part.getContours()) {
                    PathPoint[] moved = new PathPoint[contour.length];
                    for (int i = 0; i < contour.length; i++) {
                        PointF p = contour[i].getPoint();
                        m.transformPoint(p);
                        moved[i] = new PathPoint(p.getX(), p.getY(), contour[i].isOnCurve());
                    }
                    glyph.contours.add(moved);
                }
            }
        }
        return glyph;
    }

    private void addSimple(GlyphData data) {
        RawPoint[] points = data.getPoints();
        int[] endPoints = data.getEndPoints();
        // TrueType points are deltas from the previous point, and the running sum carries across
        // contours, so x and y are not reset per contour.
        int x = 0;
        int y = 0;
        int start = 0;
        for (int end : endPoints) {
            // Stops at the first end index that goes backwards or runs past the points; later
            // contours are dropped.
            if (end < start || end >= points.length) {
                break;
            }
            PathPoint[] contour = new PathPoint[end - start + 1];
            for (int i = start; i <= end; i++) {
                x += points[i].x;
                y += points[i].y;
                contour[i - start] = new PathPoint(x, y, points[i].onCurve);
            }
            contours.add(contour);
            start = end + 1;
        }
    }

    public int getGlyphIndex() {
        return glyphIndex;
    }

    public int getContourCount() {
        return contours.size();
    }

    /** The contours, each an array of points in font units. */
    public List<PathPoint[]> getContours() {
        return contours;
    }
}
