package com.zennonex.com.spire.doc.packages;

/** The size of the coordinate space of a shape. */
public class CoordSize {
    private final int width;
    private final int height;

    /**
     * There is no range check, so zero or negative sizes are kept as given.
     */
    public CoordSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
