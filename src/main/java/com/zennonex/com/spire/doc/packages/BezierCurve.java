/*
 * Holds the three points of a quadratic Bezier segment as mutable properties; each one starts at
 * PointF.zero() unless the three-argument constructor sets it. getCurves exposes the curve as a
 * one-element list of segments, and copy makes a new curve from the same three point references.
 */
package com.zennonex.com.spire.doc.packages;

/** A quadratic Bezier curve: start point, control point, end point. */
public class BezierCurve {
    private PointF startPoint = PointF.zero();
    private PointF controlPoint = PointF.zero();
    private PointF endPoint = PointF.zero();

    public BezierCurve() {
    }

    public BezierCurve(PointF startPoint, PointF controlPoint, PointF endPoint) {
        this.startPoint = startPoint;
        this.controlPoint = controlPoint;
        this.endPoint = endPoint;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public PointF getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    /** The curves this one is made of: itself. */
    public BezierCurve[] getCurves() {
        // A new array on each call, with this curve as its single element, so callers that treat
        // curves as lists of segments can use it.
        return new BezierCurve[] { this };
    }

    public BezierCurve copy() {
        // The new curve holds the same point objects as this one; setting a point on either curve
        // later does not affect the other.
        return new BezierCurve(startPoint, controlPoint, endPoint);
    }
}
