package com.zennonex.com.spire.doc.packages;

/** The current point of a glyph outline being drawn, and whether its contour is still open. */
public class PathPoint {
    public float x;
    public float y;
    public boolean open;
    /** Whether the point lies on the outline (false for a control point). */
    public boolean onCurve;

    /**
     * Leaves the point at (0, 0), not open and not on the curve.
     */
    public PathPoint() {
    }

    public PathPoint(float x, float y, boolean onCurve) {
        this.x = x;
        this.y = y;
        this.onCurve = onCurve;
    }

    /** The point as a new PointF. */
    public PointF getPoint() {
        // A new object on each call; changing it leaves this point as it is.
        return new PointF(x, y);
    }

    public boolean isOnCurve() {
        return onCurve;
    }
}
