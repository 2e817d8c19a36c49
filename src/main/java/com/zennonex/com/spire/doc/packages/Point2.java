/*
 * An immutable pair of double coordinates; toPointF narrows both to float, so any precision beyond
 * float is lost.
 */
package com.zennonex.com.spire.doc.packages;

/** A point of an outline in font units. */
public class Point2 {
    private final double x;
    private final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public PointF toPointF() {
        return new PointF((float) x, (float) y);
    }
}
