package com.zennonex.com.spire.doc.packages;

/** A line style of chart drawing: a brush and a width in points. */
public class Pen {

    private final Brush brush;
    private final float width;

    /** A pen of one colour; an empty colour gives a pen without a brush, which draws nothing. */
    public Pen(ColorValue color, float width) {
        this.brush = color == null || color.isEmpty() ? null : new SolidBrush(color);
        this.width = width;
    }

    /** The brush of the line, or null when the pen draws nothing. */
    public Brush getBrush() {
        return brush;
    }

    public float getWidth() {
        return width;
    }
}
