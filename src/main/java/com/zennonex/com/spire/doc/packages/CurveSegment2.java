package com.zennonex.com.spire.doc.packages;

/** A path segment made of one quadratic Bezier curve. */
public class CurveSegment2 {
    private final BezierCurve body;

    /**
     * The curve begins at startPoint and ends at endPoint; controlPoint only bends it.
     */
    public CurveSegment2(PointF startPoint, PointF controlPoint, PointF endPoint) {
        this.body = new BezierCurve(startPoint, controlPoint, endPoint);
    }

    public BezierCurve getBody() {
        return body;
    }
}
