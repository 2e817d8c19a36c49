/*
 * Holds a mutable float rectangle that can be built from bounds or from a location and size, then
 * moved, grown and joined with others. Left and right are x and x + width as stored, while the min
 * and max getters order the edges, so a negative width or height still gives the true span.
 * Equality compares the four floats with ==, and any width or height at or below zero counts as
 * empty.
 */
package com.zennonex.com.spire.doc.packages;

/** A rectangle with float location and size. */
public class Rectangle3 {

    /**
     * EMPTY, ZERO and Zero name one shared instance, whereas empty() and getEmpty() make a new
     * rectangle on each call.
     */
    public static final Rectangle3 EMPTY = new Rectangle3();
    public static final Rectangle3 ZERO = EMPTY;
    public static final Rectangle3 Zero = EMPTY;

    /** The shape kind of a path that is one rectangle. */
    public static final String RECTANGLE = "Rectangle";

    private float x;
    private float y;
    private float width;
    private float height;

    public Rectangle3() {
    }

    public Rectangle3(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle3(PointF location, SizeF size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public static Rectangle3 empty() {
        return new Rectangle3();
    }

    public static Rectangle3 getEmpty() {
        return new Rectangle3();
    }

    public static Rectangle3 fromBounds(BoundsRect r) {
        return new Rectangle3(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public static Rectangle3 of(BoundsRect r) {
        return fromBounds(r);
    }

    /**
     * Two nulls are equal and one null is not; the fields compare with float ==, so a NaN field
     * never matches.
     */
    public static boolean areEqual(Rectangle3 a, Rectangle3 b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
    }

    /** The smallest rectangle that holds both. */
    public static Rectangle3 union(Rectangle3 a, Rectangle3 b) {
        // Works from the left, top, right and bottom edges: (0,0,2,2) and (1,1,3,3) give left 0,
        // top 0, right 4 and bottom 4, so the result is (0,0,4,4).
        float left = Math.min(a.getLeft(), b.getLeft());
        float top = Math.min(a.getTop(), b.getTop());
        float right = Math.max(a.getRight(), b.getRight());
        float bottom = Math.max(a.getBottom(), b.getBottom());
        return new Rectangle3(left, top, right - left, bottom - top);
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

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getLeft() {
        return x;
    }

    public float getTop() {
        return y;
    }

    public float getRight() {
        return x + width;
    }

    public float getBottom() {
        return y + height;
    }

    public float getMinX() {
        // With x 5 and width -2 the minimum is 3, and getMaxX gives 5.
        return Math.min(x, x + width);
    }

    public float getMinY() {
        return Math.min(y, y + height);
    }

    public float getMaxX() {
        return Math.max(x, x + width);
    }

    public float getMaxY() {
        return Math.max(y, y + height);
    }

    /** The corner at the smallest x and y, as in PDF user space. */
    public PointF getLowerLeft() {
        return new PointF(getMinX(), getMinY());
    }

    public void setSize(SizeF size) {
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    /** The corner at the smallest x and y: the bottom corner in PDF space, where y grows upward. */
    public PointF getBottomPoint() {
        // Gives the same point as getLowerLeft.
        return new PointF(getMinX(), getMinY());
    }

    public boolean isEmpty() {
        // A new rectangle, with zero width and height, is empty.
        return width <= 0f || height <= 0f;
    }

    public void offset(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void setLocation(PointF location) {
        this.x = location.getX();
        this.y = location.getY();
    }

    /** Grows the rectangle by dx on the left and right and by dy on the top and bottom. */
    public void expand(float dx, float dy) {
        // For (1,1,2,2), expand(1, 0.5) gives (0, 0.5, 4, 3); negative amounts shrink the
        // rectangle.
        x -= dx;
        y -= dy;
        width += 2f * dx;
        height += 2f * dy;
    }

    public Rectangle3 Clone() {
        return new Rectangle3(x, y, width, height);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Rectangle3 && areEqual(this, (Rectangle3) obj);
    }

    @Override
    public int hashCode() {
        // Combines the bit patterns of the four floats base 31 in field order.
        return ((Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y)) * 31 + Float.floatToIntBits(width)) * 31
                + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        // Prints as {X=1.0,Y=2.0,Width=3.0,Height=4.0} for (1,2,3,4).
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
