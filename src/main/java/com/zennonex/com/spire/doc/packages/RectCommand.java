/*
 * Holds the rectangle to draw, kept as passed and returned as is.
 */
package com.zennonex.com.spire.doc.packages;

/** Draws a rectangle. */
public class RectCommand {
    private final java.awt.Rectangle rect;

    public RectCommand(java.awt.Rectangle rect) {
        this.rect = rect;
    }

    public java.awt.Rectangle getRect() {
        return rect;
    }
}
