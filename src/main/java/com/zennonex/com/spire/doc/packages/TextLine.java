package com.zennonex.com.spire.doc.packages;

/**
 * A line of text on a page, given by its box.
 */
public class TextLine {
    private final Rectangle3 bounds = new Rectangle3();

    public TextLine() {
    }

    public Rectangle3 getBounds() {
        return bounds;
    }

    public float getWidth() {
        return getBounds().getWidth();
    }

    public float getHeight() {
        return getBounds().getHeight();
    }
}
