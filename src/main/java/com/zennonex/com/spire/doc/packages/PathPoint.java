package com.zennonex.com.spire.doc.packages;

/** The current point of a glyph outline being drawn, and whether its contour is still open. */
public class PathPoint {
    public float x;
    public float y;
    public boolean open;
}
