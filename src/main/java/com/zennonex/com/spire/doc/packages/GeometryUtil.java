package com.zennonex.com.spire.doc.packages;

/** Geometry helpers of layout. */
public class GeometryUtil {

    /** The smallest whole rectangle holding the rectangle. */
    public static BoundsRect toBounds(Rectangle3 rect) {
        // Near edges are floored and far edges ceiled, so every fractional pixel is covered. For
        // example, x 1.5 with width 2 gives left 1, right 4 and width 3.
        int left = (int) Math.floor(rect.getX());
        int top = (int) Math.floor(rect.getY());
        int right = (int) Math.ceil(rect.getX() + rect.getWidth());
        int bottom = (int) Math.ceil(rect.getY() + rect.getHeight());
        return new BoundsRect(left, top, right - left, bottom - top);
    }

    /** The value rounded up to a whole number. */
    public static int roundUp(double value) {
        // Negative values round toward zero: -1.5 gives -1.
        return (int) Math.ceil(value);
    }
}
