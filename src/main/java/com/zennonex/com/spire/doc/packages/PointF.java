/*
 * A mutable float point. zero, empty and getEmpty each return a new (0,0) instance rather than a
 * shared one, so callers may change the result; isEmpty tests for exactly that origin.
 */
package com.zennonex.com.spire.doc.packages;

/** A point with float coordinates. */
public class PointF {

    private float x;
    private float y;

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PointF zero() {
        return new PointF();
    }

    public static PointF empty() {
        return new PointF();
    }

    public static PointF getEmpty() {
        return new PointF();
    }

    public static boolean isEqual(PointF a, PointF b) {
        // The same reference, including two nulls, counts as equal; if only one side is null they
        // differ.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.x == b.x && a.y == b.y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public boolean isEmpty() {
        // Exact float comparison, so a point only near the origin is not empty.
        return x == 0f && y == 0f;
    }

    public PointF copy() {
        return new PointF(x, y);
    }

    public PointF Clone() {
        return new PointF(x, y);
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to isEqual, so equality is exact == on both coordinates.
        return obj instanceof PointF && isEqual(this, (PointF) obj);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "{X=" + x + ", Y=" + y + "}";
    }
}
