package com.zennonex.com.spire.doc.packages;

/** A point of a shape path or wrap polygon; see {@link PathPoint2}. */
public class sprrqy extends PathPoint2 {

    public sprrqy(CoordinateValue x, CoordinateValue y) {
        super(x, y);
    }

    /** A point of plain numbers. */
    public sprrqy(sprbbw point) {
        // The first value becomes x and the second becomes y, each wrapped as a coordinate.
        super(new CoordinateValue(point.spr____171()), new CoordinateValue(point.spr____32()));
    }
}
