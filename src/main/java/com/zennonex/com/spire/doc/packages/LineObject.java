package com.zennonex.com.spire.doc.packages;

/**
 * A straight line drawn on a page, given by its box.
 */
public class LineObject {
    private final Rectangle3 bounds;

    public LineObject(Rectangle3 bounds) {
        this.bounds = bounds;
    }

    public Rectangle3 getBounds() {
        return bounds;
    }

    /**
     * The width of the box the line was given, read on each call.
     */
    public float getWidth() {
        return bounds.getWidth();
    }
}
