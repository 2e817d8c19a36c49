package com.zennonex.com.spire.doc.packages;

/** A glyph of a PDF font: its code, name, outline and metrics. */
public class Glyph {

    private final int id;
    private final char code;
    private final String name;
    private final GlyphPath path;
    private PointF advance = new PointF();
    private PointF origin = new PointF();
    private PointF displacement = new PointF();
    private PointF verticalOrigin = new PointF();
    private boolean startOfRun;
    private boolean endOfRun;

    /** A glyph known only by its id (such as a CID). */
    public Glyph(int id) {
        this.id = id;
        // The cast keeps only the low 16 bits, so an id above 65535 gets a code that differs from
        // the id.
        this.code = (char) id;
        this.name = null;
        // The path is empty, never null, so isHasGlyphOutline stays false until segments are
        // added.
        this.path = new GlyphPath();
    }

    public Glyph(char code, String name, GlyphPath path) {
        this.id = code;
        this.code = code;
        this.name = name;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public char getCode() {
        return code;
    }

    /** The outline, in glyph space. */
    public GlyphPath getPath() {
        return path;
    }

    public GlyphPath getPathData() {
        return path;
    }

    /** The pen position reached by the outline. */
    public double getX() {
        // A null path, which the second constructor allows, gives 0.
        return path == null ? 0 : path.getCurrentPoint().getX();
    }

    public double getY() {
        return path == null ? 0 : path.getCurrentPoint().getY();
    }

    public boolean isHasGlyphOutline() {
        return path != null && path.getSegmentCount() > 0;
    }

    /** True for a space character other than the plain space (such as a no-break or em space). */
    public boolean isSpecialSpace() {
        // isSpaceChar covers the Unicode space, line and paragraph separators, such as U+00A0 and
        // U+2003; tab and line feed are not included.
        return code != ' ' && Character.isSpaceChar(code);
    }

    public PointF getAdvance() {
        return advance;
    }

    public void setAdvance(PointF advance) {
        this.advance = advance;
    }

    public PointF getOrigin() {
        return origin;
    }

    public PointF getDisplacement() {
        return displacement;
    }

    public PointF getVerticalOrigin() {
        return verticalOrigin;
    }

    public void setStartOfRun(boolean startOfRun) {
        this.startOfRun = startOfRun;
    }

    public void setEndOfRun(boolean endOfRun) {
        this.endOfRun = endOfRun;
    }

    public void dispose() {
        // The path may be null when the constructor was given null.
        if (path != null) {
            path.dispose();
        }
    }
}
