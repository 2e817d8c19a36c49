package com.zennonex.com.spire.doc.packages;

/**
 * A horizontal rule: it runs from its position to its end at the same y.
 */
public class HorizontalLine extends GraphicsObject {
    private PointF end;

    /**
     * The end is kept as given; nothing here checks that its y matches the start's.
     */
    public HorizontalLine(PointF start, PointF end) {
        setPosition(start);
        this.end = end;
    }

    public PointF getEnd() {
        return end;
    }
}
