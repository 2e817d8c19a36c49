package com.zennonex.com.spire.doc.packages;

/** Draws one of a set of rectangles. */
public class RectangleCommand {
    private final java.awt.Rectangle rect;

    public RectangleCommand(java.awt.Rectangle rect) {
        // Keeps the rectangle itself; later changes to it show in the command.
        this.rect = rect;
    }

    public java.awt.Rectangle getRect() {
        return rect;
    }
}
