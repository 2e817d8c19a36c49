package com.zennonex.com.spire.doc.packages;

/**
 * A path (shape) drawn on a page, given by its box.
 */
public class PathObject {
    private final Rectangle3 bounds;

    public PathObject(Rectangle3 bounds) {
        this.bounds = bounds;
    }

    public Rectangle3 getBounds() {
        return bounds;
    }

    public float getHeight() {
        return bounds.getHeight();
    }
}
