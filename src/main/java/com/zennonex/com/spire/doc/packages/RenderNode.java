package com.zennonex.com.spire.doc.packages;

/** A drawn element of a chart with the brush it is filled with and the pen it is outlined with. */
public class RenderNode {

    private Brush brush;
    private Pen pen;

    /** The fill, or null for none. */
    public Brush getBrush() {
        return brush;
    }

    /**
     * A null value means no fill.
     */
    public void setBrush(Brush value) {
        brush = value;
    }

    /** The outline, or null for none. */
    public Pen getPen() {
        return pen;
    }

    /**
     * A null value means no outline.
     */
    public void setPen(Pen value) {
        pen = value;
    }
}
