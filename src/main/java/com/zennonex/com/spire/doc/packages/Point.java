/*
 * A mutable pair of int coordinates with value equality: points are equal when both x and y match,
 * and Clone gives a separate point.
 */
package com.zennonex.com.spire.doc.packages;

/** A point of whole pixels. */
public class Point {

    public int x;
    public int y;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** A copy of this point. */
    public Point Clone() {
        return new Point(x, y);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Point && ((Point) obj).x == x && ((Point) obj).y == y;
    }

    @Override
    public int hashCode() {
        // Different points can share a hash: (0,31) and (1,0) both give 31.
        return 31 * x + y;
    }
}
