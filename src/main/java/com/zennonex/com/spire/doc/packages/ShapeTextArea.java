package com.zennonex.com.spire.doc.packages;

/** A text rectangle of a shape geometry. */
public class ShapeTextArea {
    /**
     * The four edges of the text rectangle. Each stays null until a reader assigns it.
     */
    public CoordinateValue left;
    public CoordinateValue top;
    public CoordinateValue right;
    public CoordinateValue bottom;
}
