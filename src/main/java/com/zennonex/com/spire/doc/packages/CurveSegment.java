/*
 * Holds the start, two control points and end of one cubic Bezier curve and returns them
 * unchanged; it does no geometry of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** A cubic Bezier curve: its start, two control points and end. */
public class CurveSegment {
    private final PointF start;
    private final PointF control1;
    private final PointF control2;
    private final PointF end;

    /**
     * The same PointF objects passed in are kept, not copies, and null points are not rejected.
     */
    public CurveSegment(PointF start, PointF control1, PointF control2, PointF end) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

    public PointF getStart() {
        return start;
    }

    public PointF getControl1() {
        return control1;
    }

    public PointF getControl2() {
        return control2;
    }

    public PointF getEnd() {
        return end;
    }
}
