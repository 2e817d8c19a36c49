package com.zennonex.com.spire.doc.packages;

/** A point with int coordinates; also used as a (start, length) pair. */
public class IntPoint {

    /**
     * ZERO, Zero and EMPTY are one object. IntPoint is mutable, so setX or setY on any of them
     * changes all three.
     */
    public static final IntPoint ZERO = new IntPoint();
    public static final IntPoint Zero = ZERO;
    public static final IntPoint EMPTY = ZERO;

    private int x;
    private int y;

    public IntPoint() {
    }

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /** The first value read as the start of a range. */
    public int getStart() {
        return x;
    }

    /** The second value read as the length of a range. */
    public int getLength() {
        return y;
    }

    public boolean isEmpty() {
        // Only (0, 0) is empty; as a range, that is start 0 with length 0.
        return x == 0 && y == 0;
    }

    public IntPoint Clone() {
        return new IntPoint(x, y);
    }

    public static java.awt.Point toPoint(IntPoint p) {
        return new java.awt.Point(p.x, p.y);
    }

    /**
     * Both conversions return a new point, so changing the result leaves p alone.
     */
    public static IntPoint toPointValue(IntPoint p) {
        return new IntPoint(p.x, p.y);
    }

    public static PointF toPointF(IntPoint p) {
        return new PointF(p.x, p.y);
    }

    public static IntPoint fromPoint(IntPoint p) {
        return new IntPoint(p.x, p.y);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntPoint && ((IntPoint) obj).x == x && ((IntPoint) obj).y == y;
    }

    @Override
    public int hashCode() {
        // (1, 2) hashes to 33, consistent with equals.
        return x * 31 + y;
    }

    @Override
    public String toString() {
        // (3, -1) prints as "{X=3,Y=-1}".
        return "{X=" + x + ",Y=" + y + "}";
    }
}
