package com.zennonex.com.spire.doc.packages;

/** A point of a shape path; each coordinate is a number or a reference. */
public class PathPoint2 {
    private final CoordinateValue x;
    private final CoordinateValue y;

    public PathPoint2(CoordinateValue x, CoordinateValue y) {
        this.x = x;
        // Both coordinates are kept as given; nothing here checks for null.
        this.y = y;
    }

    public CoordinateValue getX() {
        return x;
    }

    public CoordinateValue getY() {
        return y;
    }
}
