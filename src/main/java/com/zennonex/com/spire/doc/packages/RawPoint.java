package com.zennonex.com.spire.doc.packages;

/**
 * A point as stored: the coordinates of a glyph point in font units with its on-curve flag, or the
 * cell (column, row) of a point of a raster path with its selection flag.
 */
public class RawPoint {
    /**
     * Both uses share one object; the glyph constructor leaves column and row at 0 and selected at
     * false.
     */
    public short x;
    public short y;
    public boolean onCurve;
    public int column;
    public int row;
    public boolean selected;

    public RawPoint() {
    }

    public RawPoint(short x, short y, boolean onCurve) {
        this.x = x;
        this.y = y;
        this.onCurve = onCurve;
    }

    /** The point as a point of a glyph outline. */
    public OutlinePoint toOutlinePoint() {
        return new OutlinePoint(x, y, onCurve);
    }
}
