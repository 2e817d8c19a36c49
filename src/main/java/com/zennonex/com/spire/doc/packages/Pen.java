package com.zennonex.com.spire.doc.packages;

/** A line style of chart drawing: a brush, a width in points and a drawing mode. */
public class Pen {

    private Brush brush;
    private final float width;
    private int mode;

    /** A pen of one colour; an empty colour gives a pen whose brush is empty, which draws nothing. */
    public Pen(ColorValue color, float width) {
        // A null colour is treated like an empty one.
        this.brush = color == null || color.isEmpty() ? FillFormat.emptyBrush() : new SolidBrush(color);
        this.width = width;
    }

    public Brush getBrush() {
        return brush;
    }

    public void setBrush(Brush value) {
        brush = value;
    }

    public float getWidth() {
        return width;
    }

    /** How the line is drawn: 0 as a stroke, 1 filled with the shape's brush. */
    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }
}
