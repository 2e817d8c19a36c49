/*
 * Holds an int rectangle whose right and bottom edges are derived as x + width and y + height,
 * with equality over all four fields.
 */
package com.zennonex.com.spire.doc.packages;

/** A rectangle with int location and size. */
public class Rectangle2 {

    private int x;
    private int y;
    private int width;
    private int height;

    public Rectangle2() {
    }

    public Rectangle2(int x, int y, int width, int height) {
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

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    /**
     * For x 1 and width 3 this gives 4; a negative width puts the right edge left of x.
     */
    public int getRight() {
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    /** True when location and size are all zero. */
    public boolean isEmpty() {
        // Unlike Rectangle3.isEmpty, a zero-size rectangle at a nonzero location is not empty
        // here.
        return x == 0 && y == 0 && width == 0 && height == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Rectangle2)) {
            return false;
        }
        Rectangle2 r = (Rectangle2) obj;
        return r.x == x && r.y == y && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() {
        // Combines the fields base 31 in the order x, y, width, height, so (1,2,3,4) hashes to
        // ((31+2)*31+3)*31+4 = 31810.
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }
}
