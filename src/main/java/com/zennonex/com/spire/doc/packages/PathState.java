package com.zennonex.com.spire.doc.packages;

/** The state of a glyph path being built from outline points. */
public class PathState {
    /** The path being built. */
    public GlyphPath path;
    /** The first on-curve point of the current contour. */
    public PathPoint3 firstPoint;
    /** The off-curve point that opened the current contour, if any. */
    public PathPoint3 firstOffCurve;
    /** The pending quadratic control point. */
    public PathPoint3 controlPoint;
}
