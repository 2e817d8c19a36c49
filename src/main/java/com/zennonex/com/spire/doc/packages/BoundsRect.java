package com.zennonex.com.spire.doc.packages;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** A mutable rectangle with int location and size. */
public class BoundsRect {

    /** The empty rectangle at the origin. */
    public static final BoundsRect DEFAULT = new BoundsRect();

    /**
     * DEFAULT is a shared, mutable instance, so a setter called on it changes it for every user.
     */
    private int x;
    private int y;
    private int width;
    private int height;

    public BoundsRect() {
    }

    public BoundsRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The smallest int rectangle holding the given rectangle (a Rectangle3, Rectangle2, BoundsRect or AWT shape). */
    public static BoundsRect of(Object rect) {
        // Null gives a new empty rectangle, not an error.
        if (rect == null) {
            return new BoundsRect();
        }
        if (rect instanceof BoundsRect) {
            // Copied, so the result never shares the argument.
            return ((BoundsRect) rect).Clone();
        }
        if (rect instanceof Rectangle2) {
            Rectangle2 r = (Rectangle2) rect;
            // Taken as is, with no rounding.
            return new BoundsRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
        }
        if (rect instanceof Rectangle3) {
            Rectangle3 r = (Rectangle3) rect;
            return fromFloat(r.getX(), r.getY(), r.getWidth(), r.getHeight());
        }
        // Any AWT shape, even one that is not rectangular, is reduced to its bounding box.
        if (rect instanceof java.awt.Shape) {
            Rectangle2D r = ((java.awt.Shape) rect).getBounds2D();
            return fromFloat(r.getX(), r.getY(), r.getWidth(), r.getHeight());
        }
        // Any other type throws ArgumentException.
        throw new ArgumentException("not a rectangle: " + rect.getClass().getName(), "rect");
    }

    /** Same as {@link #of(Object)}. */
    public static BoundsRect fromRectangle(Object rect) {
        return of(rect);
    }

    private static BoundsRect fromFloat(double x, double y, double w, double h) {
        // Near edges are floored and far edges ceiled, so the result always covers the input. For
        // example, x 1.5 with width 2.2 gives x 1 and width 3.
        int left = (int) Math.floor(x);
        int top = (int) Math.floor(y);
        int right = (int) Math.ceil(x + w);
        int bottom = (int) Math.ceil(y + h);
        return new BoundsRect(left, top, right - left, bottom - top);
    }

    /** The rectangle as an AWT rectangle. */
    public static Rectangle toRectangle(BoundsRect rect) {
        // A null rect throws NullPointerException.
        return new Rectangle(rect.x, rect.y, rect.width, rect.height);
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getRight() {
        // An int sum, so very large values wrap around.
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    /** The top-left corner. */
    public IntPoint getLocation() {
        return new IntPoint(x, y);
    }

    /** The width and height. */
    public IntSize getSize() {
        return new IntSize(width, height);
    }

    /** True when the width or the height is not positive. */
    public boolean isEmpty() {
        // Zero or negative size counts as empty.
        return width <= 0 || height <= 0;
    }

    /** True when the point lies inside (right and bottom edges excluded). */
    public boolean contains(int px, int py) {
        // Half-open: a rectangle at x 0 with width 10 holds 0 to 9 but not 10.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /** True when {@code rect} lies entirely inside this rectangle. */
    public boolean contains(BoundsRect rect) {
        // Edges are inclusive, so a rectangle contains itself. A null rect throws.
        return rect.x >= x && rect.x + rect.width <= x + width
                && rect.y >= y && rect.y + rect.height <= y + height;
    }

    /** Same as {@link #contains(BoundsRect)}. */
    public boolean containsRect(BoundsRect rect) {
        return contains(rect);
    }

    /** Replaces this rectangle with its intersection with {@code rect} (empty when they do not meet). */
    public void intersect(BoundsRect rect) {
        int left = Math.max(x, rect.x);
        int top = Math.max(y, rect.y);
        int right = Math.min(x + width, rect.x + rect.width);
        int bottom = Math.min(y + height, rect.y + rect.height);
        // Rectangles that only touch are kept as a zero-width or zero-height result on the shared
        // edge. For example, 0..10 and 10..20 give x 10 and width 0. Only disjoint rectangles
        // become the empty one at 0,0.
        if (right >= left && bottom >= top) {
            x = left;
            y = top;
            width = right - left;
            height = bottom - top;
        } else {
            x = 0;
            y = 0;
            width = 0;
            height = 0;
        }
    }

    /** True when the two rectangles overlap. */
    public boolean intersectsWith(BoundsRect rect) {
        // The comparisons are strict, so rectangles that only touch do not count as overlapping,
        // even though intersect keeps their zero-size edge.
        return rect.x < x + width && x < rect.x + rect.width && rect.y < y + height && y < rect.y + rect.height;
    }

    public BoundsRect Clone() {
        return new BoundsRect(x, y, width, height);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BoundsRect)) {
            return false;
        }
        BoundsRect r = (BoundsRect) obj;
        return r.x == x && r.y == y && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal rectangles hash alike.
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
