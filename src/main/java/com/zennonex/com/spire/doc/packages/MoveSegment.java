package com.zennonex.com.spire.doc.packages;

/** A move of the pen that starts a new contour. */
public class MoveSegment {
    private final PointF start;
    private final PointF end;

    /**
     * Both points are kept as given, and no check is made on them.
     */
    public MoveSegment(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    public PointF getStart() {
        return start;
    }

    public PointF getEnd() {
        return end;
    }
}
