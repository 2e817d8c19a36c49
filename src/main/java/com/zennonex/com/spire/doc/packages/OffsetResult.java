package com.zennonex.com.spire.doc.packages;

/**
 * Where two runs of offset curves meet: the two runs trimmed to their meeting point, or, when
 * they do not meet (degenerate), only the point to join them with.
 */
public class OffsetResult {
    /**
     * A degenerate result only carries the point that joins the runs. A trimmed result carries the
     * meeting point and both trimmed runs.
     */
    private final boolean degenerate;
    private final PointF point;
    private final BezierCurve[] leftCurves;
    private final BezierCurve[] rightCurves;

    /**
     * The curve arrays are empty, never null, so callers can iterate without checking isDegenerate
     * first.
     */
    public OffsetResult(PointF point) {
        this.degenerate = true;
        this.point = point;
        this.leftCurves = new BezierCurve[0];
        this.rightCurves = new BezierCurve[0];
    }

    /**
     * The arrays are kept as given, not copied.
     */
    public OffsetResult(PointF point, BezierCurve[] leftCurves, BezierCurve[] rightCurves) {
        this.degenerate = false;
        this.point = point;
        this.leftCurves = leftCurves;
        this.rightCurves = rightCurves;
    }

    public boolean isDegenerate() {
        return degenerate;
    }

    public PointF getPoint() {
        return point;
    }

    public BezierCurve[] getLeftCurves() {
        return leftCurves;
    }

    public BezierCurve[] getRightCurves() {
        return rightCurves;
    }
}
