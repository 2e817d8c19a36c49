package com.zennonex.com.spire.doc.packages;

/** A VML colour as read. */
public class VmlColorValues {
    /**
     * Holds the empty colour until setColor is called.
     */
    private DrawingColor color = DrawingColor.empty();

    public void setColor(DrawingColor color) {
        this.color = color;
    }
}
