package com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core;

import com.zennonex.com.spire.doc.packages.Point;

/**
 * A rectangle of whole pixels: its top-left corner, width and height.
 */
public class Rectangle {

    private int x;
    private int y;
    private int width;
    private int height;

    public Rectangle() {
    }

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The rectangle from its left, top, right and bottom edges. */
    public static Rectangle fromBounds(int left, int top, int right, int bottom) {
        // Width is right minus left and height is bottom minus top. Bounds 10, 20, 50, 80 give
        // width 40 and height 60. Edges given in reverse order give negative sizes.
        return new Rectangle(left, top, right - left, bottom - top);
    }

    /** The part two rectangles share, or an empty rectangle when they do not meet. */
    public static Rectangle intersect(Rectangle a, Rectangle b) {
        int left = Math.max(a.x, b.x);
        int right = Math.min(a.getRight(), b.getRight());
        int top = Math.max(a.y, b.y);
        int bottom = Math.min(a.getBottom(), b.getBottom());
        // Rectangles that only touch along an edge still meet, and give a zero width or height
        // there rather than the empty rectangle.
        if (right >= left && bottom >= top) {
            return new Rectangle(left, top, right - left, bottom - top);
        }
        // The empty result is all zeros, which isEmpty reports as empty.
        return new Rectangle();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Right and bottom are computed, not stored, so they follow any change made by offset.
     */
    public int getRight() {
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    public Point getLocation() {
        return new Point(x, y);
    }

    /** Whether all four values are zero. */
    public boolean isEmpty() {
        // A rectangle of zero size away from the origin does not count as empty.
        return x == 0 && y == 0 && width == 0 && height == 0;
    }

    /** Moves the rectangle by {@code dx}, {@code dy}. */
    public void offset(int dx, int dy) {
        x += dx;
        y += dy;
    }

    /** Whether the other rectangle lies wholly inside this one. */
    public boolean contains(Rectangle other) {
        // Edges count as inside, so a rectangle equal to this one is contained.
        return getX() <= other.getX() && getY() <= other.getY()
                && other.getX() + other.getWidth() <= getX() + getWidth()
                && other.getY() + other.getHeight() <= getY() + getHeight();
    }

    public Rectangle Clone() {
        return new Rectangle(x, y, width, height);
    }

    /** Copies this rectangle's values into {@code target}. */
    public void CloneTo(Rectangle target) {
        // The target keeps its identity; only its four values are overwritten.
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    /** Same as {@link #isEmpty()}. */
    public boolean spr___542() {
        return isEmpty();
    }

    /** Same as {@link #getX()}. */
    public int spr____171() {
        return getX();
    }

    /** Same as {@link #getY()}. */
    public int spr____32() {
        return getY();
    }

    /** Same as {@link #getWidth()}. */
    public int spr_____5() {
        return getWidth();
    }

    /** Same as {@link #getHeight()}. */
    public int spr___555() {
        return getHeight();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Rectangle)) {
            return false;
        }
        Rectangle r = (Rectangle) obj;
        return r.x == x && r.y == y && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() {
        // This uses the same four fields as equals, so equal rectangles hash alike.
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }
}
