/*
 * An immutable rectangle of integer position and size, compared by value: two rectangles are equal
 * only when all four values match, and the hash combines them in the same order.
 */
package com.zennonex.com.spire.doc.packages;

/** A rectangle of the layout, in layout units. */
public class LayoutRect {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public LayoutRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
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
     * The edge below the rectangle: with y 10 and height 5 it is 15.
     */
    public int getBottom() {
        return y + height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LayoutRect)) {
            return false;
        }
        LayoutRect other = (LayoutRect) obj;
        return x == other.x && y == other.y && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // Folds the four values with the multiplier 31, so (1, 2, 3, 4) gives ((31 + 2) * 31 + 3)
        // * 31 + 4 = 31810.
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }
}
