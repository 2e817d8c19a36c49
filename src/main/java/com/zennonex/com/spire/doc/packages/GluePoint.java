package com.zennonex.com.spire.doc.packages;

/** A point of a VML shape (a glue point, path point or range pair); a path point as read. */
public class GluePoint extends PathPoint2 {

    public GluePoint(CoordinateValue x, CoordinateValue y) {
        // Adds nothing to PathPoint2; the coordinates pass on unchanged.
        super(x, y);
    }
}
