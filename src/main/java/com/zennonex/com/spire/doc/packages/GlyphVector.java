package com.zennonex.com.spire.doc.packages;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

/**
 * The glyphs of a run of text with their positions: position i is the origin of glyph i and
 * position n (one past the last glyph) is the end point of the run. Positions start from the glyph
 * advances and can then be moved one by one.
 */
public class GlyphVector {
    /** Flag bit of a glyph that stands for a space. */
    public static final int FLAG_SPACE = 1;

    private final Object font;
    private final Glyph[] glyphs;
    private final RenderContext context;
    private final PointF[] positions;
    private final Matrix[] transforms;

    public GlyphVector(Object font, Glyph[] glyphs, RenderContext context) {
        this.font = font;
        this.glyphs = glyphs;
        this.context = context;
        // There is one position more than there are glyphs; the last one is the end point of the
        // run.
        this.positions = new PointF[glyphs.length + 1];
        this.transforms = new Matrix[glyphs.length];
        float x = 0f;
        float y = 0f;
        for (int i = 0; i < glyphs.length; i++) {
            positions[i] = new PointF(x, y);
            // A null glyph or advance adds nothing, so that glyph shares its position with the
            // next. Advances of 10 and 12 give x positions 0, 10 and 22.
            PointF advance = glyphs[i] == null ? null : glyphs[i].getAdvance();
            if (advance != null) {
                x += advance.getX();
                y += advance.getY();
            }
        }
        positions[glyphs.length] = new PointF(x, y);
    }

    public Object getFont() {
        return font;
    }

    public RenderContext getRenderContext() {
        return context;
    }

    public int getNumGlyphs() {
        return glyphs.length;
    }

    /** The x and y of {@code count} positions from {@code start}, into {@code result} when it is big enough. */
    public float[] getGlyphPositions(int start, int count, float[] result) {
        // The array is reused only when it holds 2 * count values, so callers must use the
        // returned array.
        if (result == null || result.length < 2 * count) {
            result = new float[2 * count];
        }
        // start + count may reach getNumGlyphs() + 1, which takes in the end point.
        for (int i = 0; i < count; i++) {
            PointF p = positions[start + i];
            result[2 * i] = p.getX();
            result[2 * i + 1] = p.getY();
        }
        return result;
    }

    public PointF getGlyphPosition(int index) {
        // A copy, so moving the returned point does not move the glyph.
        return positions[index].copy();
    }

    public void setGlyphPosition(int index, PointF position) {
        positions[index] = new PointF(position.getX(), position.getY());
    }

    /** The transform of the glyph, or null when it has none. */
    public Matrix getGlyphTransform(int index) {
        return transforms[index];
    }

    public void setGlyphTransform(int index, Matrix transform) {
        transforms[index] = transform;
    }

    /** The character code, glyph id, advance width and outline bounds of a glyph. */
    public GlyphInfo getGlyphInfo(int index) {
        GlyphInfo info = new GlyphInfo();
        Glyph g = glyphs[index];
        if (g != null) {
            info.charCode = g.getCode();
            info.glyphCode = g.getId();
            // Taken from the positions, so a moved glyph reports the new distance, rounded.
            info.width = Math.round(positions[index + 1].getX() - positions[index].getX());
            GlyphPath path = g.getPath();
            if (path != null) {
                Rectangle3 b = path.getBounds();
                info.getBounds().setX(b.getX());
                info.getBounds().setY(b.getY());
                info.getBounds().setWidth(b.getWidth());
                info.getBounds().setHeight(b.getHeight());
            }
        }
        return info;
    }

    /** The number of characters the glyphs {@code start} to {@code end} stand for (one each). */
    public int getCharCount(int start, int end) {
        // end is inclusive: glyphs 2 to 4 give 3.
        return end - start + 1;
    }

    /** Bit flags of a glyph ({@link #FLAG_SPACE}). */
    public int getGlyphFlags(int index) {
        Glyph g = glyphs[index];
        return g != null && (g.isSpecialSpace() || Character.isWhitespace(g.getCode())) ? FLAG_SPACE : 0;
    }

    public boolean hasGlyph(int index) {
        return index >= 0 && index < glyphs.length && glyphs[index] != null;
    }

    /** The outline of the glyph placed at its position, or null when it has none. */
    public Shape getGlyphOutline(int index) {
        Glyph g = glyphs[index];
        Shape outline = g == null || g.getPath() == null ? null : g.getPath().getOutline();
        if (outline == null) {
            return null;
        }
        // The glyph transform is concatenated after the translation. It therefore acts on the
        // outline first, and the result is then moved to the position.
        AffineTransform at = AffineTransform.getTranslateInstance(positions[index].getX(), positions[index].getY());
        Matrix m = transforms[index];
        if (m != null) {
            // AffineTransform takes m00, m10, m01, m11, m02, m12, hence shear Y before shear X.
            at.concatenate(new AffineTransform(m.getScaleX(), m.getShearY(), m.getShearX(), m.getScaleY(),
                    m.getTranslateX(), m.getTranslateY()));
        }
        return at.createTransformedShape(outline);
    }

    /** The outlines of all glyphs at their positions. */
    public Shape getPath() {
        Path2D.Float path = new Path2D.Float();
        for (int i = 0; i < glyphs.length; i++) {
            Shape s = getGlyphOutline(i);
            if (s != null) {
                path.append(s, false);
            }
        }
        return path;
    }

    /** The bounds of the placed outlines. */
    public Rectangle3 getBounds() {
        java.awt.geom.Rectangle2D r = getPath().getBounds2D();
        return new Rectangle3((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
    }

    /** The box from the first position to the end point, joined with the outline bounds. */
    public Rectangle3 getLogicalBounds(TextAttribute attributes) {
        PointF a = positions[0];
        PointF b = positions[glyphs.length];
        Rectangle3 box = new Rectangle3(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()),
                Math.abs(b.getX() - a.getX()), Math.abs(b.getY() - a.getY()));
        Rectangle3 ink = getBounds();
        // With no outlines the ink bounds are empty, and the advance box alone is returned.
        return ink.isEmpty() ? box : Rectangle3.union(box, ink);
    }
}
