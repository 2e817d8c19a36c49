package com.zennonex.com.spire.doc.packages;

/**
 * A vertical rule: it runs from its position down to its end at the same x.
 */
public class VerticalLine extends GraphicsObject {
    /**
     * The start is the object's position and the end is kept as given.
     */
    private PointF end;

    public VerticalLine(PointF start, PointF end) {
        setPosition(start);
        this.end = end;
    }

    public PointF getEnd() {
        return end;
    }
}
