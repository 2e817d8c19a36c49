/*
 * An immutable pair of whole-number dimensions with value equality, so two sizes built apart match
 * as equal map keys.
 */
package com.zennonex.com.spire.doc.packages;

/** A width and height in integer units. */
public class IntSize {
    private final int width;
    private final int height;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntSize && ((IntSize) obj).width == width && ((IntSize) obj).height == height;
    }

    @Override
    public int hashCode() {
        // Width 2 and height 3 hash to 65. Equal sizes always hash alike, and equals still
        // compares both fields when hashes collide.
        return width * 31 + height;
    }
}
