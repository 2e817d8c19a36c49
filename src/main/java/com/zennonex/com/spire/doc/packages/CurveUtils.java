package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** Joins polylines and runs of quadratic curves while a path is widened. */
public final class CurveUtils {

    private CurveUtils() {
    }

    /** Adds the points of the source to the end of the target. */
    public static void appendPolyline(Polyline target, Polyline source) {
        // Copies the points in order and leaves the source unchanged.
        for (int i = 0; i < source.getPoints().size(); i++) {
            target.getPoints().add(source.getPoints().get_Item(i));
        }
    }

    /**
     * The curves of the polyline's lines (each a straight quadratic curve), after the given curves
     * when append is true, before them otherwise. Never empty: a polyline without lines gives a
     * curve of zero length at its point.
     */
    public static BezierCurve[] buildCurves(Polyline polyline, BezierCurve[] curves, boolean append) {
        List<BezierCurve> lineCurves = new ArrayList<BezierCurve>();
        int count = polyline == null ? 0 : polyline.getPoints().size();
        // A polyline of n points gives n-1 curves. A null polyline or one with a single point
        // gives none.
        for (int i = 0; i + 1 < count; i++) {
            PointF a = (PointF) polyline.getPoints().get_Item(i);
            PointF b = (PointF) polyline.getPoints().get_Item(i + 1);
            // With the control point at the midpoint, the quadratic curve is the straight line: a
            // (0,0) and b (2,2) give control (1,1).
            lineCurves.add(new BezierCurve(a, midpoint(a, b), b));
        }
        List<BezierCurve> result = new ArrayList<BezierCurve>();
        if (append && curves != null) {
            addAll(result, curves);
        }
        result.addAll(lineCurves);
        if (!append && curves != null) {
            addAll(result, curves);
        }
        // This is reached only when there are no lines and no curves. The point is the polyline's
        // only point, or the origin for a null or empty polyline.
        if (result.isEmpty()) {
            PointF p = count > 0 ? (PointF) polyline.getPoints().get_Item(0) : PointF.zero();
            result.add(new BezierCurve(p, p, p));
        }
        return result.toArray(new BezierCurve[0]);
    }

    /**
     * Where the end of the first run meets the start of the second: the point where their end
     * tangents cross, with both runs trimmed to it; degenerate (at the first run's end) when the
     * tangents are parallel or a run is empty.
     */
    public static OffsetResult computeOutline(BezierCurve[] first, BezierCurve[] second, boolean copy) {
        // With an empty run there is nothing to trim. The result sits at the end of whichever run
        // has curves, or at the origin when both are empty.
        if (first == null || first.length == 0 || second == null || second.length == 0) {
            BezierCurve[] any = first != null && first.length > 0 ? first : second;
            return new OffsetResult(any != null && any.length > 0 ? any[any.length - 1].getEndPoint() : PointF.zero());
        }
        BezierCurve last = first[first.length - 1];
        BezierCurve next = second[0];
        LineSegment endTangent = new LineSegment(last.getControlPoint(), last.getEndPoint());
        LineSegment startTangent = new LineSegment(next.getStartPoint(), next.getControlPoint());
        PointF[] meeting = new PointF[] { PointF.zero() };
        // Parallel tangents never meet. A failed intersection also leaves both runs untouched and
        // the joint at the first run's end.
        if (LineSegment.isParallel(endTangent, startTangent) || !LineSegment.intersect(endTangent, startTangent, meeting)) {
            return new OffsetResult(last.getEndPoint());
        }
        // When copy is false, the callers' own curves are trimmed in place.
        BezierCurve[] left = copy ? copyOf(first) : first;
        BezierCurve[] right = copy ? copyOf(second) : second;
        left[left.length - 1].setEndPoint(meeting[0]);
        right[0].setStartPoint(meeting[0]);
        return new OffsetResult(meeting[0], left, right);
    }

    /** Makes each curve start where the one before ends (at the midpoint of the gap). */
    public static void normalizeCurves(BezierCurve[] curves) {
        // Each joint moves both neighbours by half the gap: an end at (0,0) and a start at (2,0)
        // meet at (1,0). An array of zero or one curve is left unchanged.
        for (int i = 1; i < curves.length; i++) {
            PointF joint = midpoint(curves[i - 1].getEndPoint(), curves[i].getStartPoint());
            curves[i - 1].setEndPoint(joint);
            curves[i].setStartPoint(joint);
        }
    }

    /**
     * The point of the line through tangent[0] and tangent[1] nearest to the given point: where a
     * closing line from the point meets the curve run's end tangent.
     */
    public static PointF computeClosingPoint(BezierCurve[] curves, boolean reversed, PointF[] tangent, PointF point) {
        float dx = tangent[1].getX() - tangent[0].getX();
        float dy = tangent[1].getY() - tangent[0].getY();
        float len2 = dx * dx + dy * dy;
        // A tangent of zero length defines no line, so the point is returned as it is.
        if (len2 == 0f) {
            return point;
        }
        // t is the projection parameter. Tangent (0,0)-(2,0) and point (1,3) give t = 0.5 and the
        // result (1,0). t may fall outside 0..1, so the result can lie beyond the tangent's ends.
        float t = ((point.getX() - tangent[0].getX()) * dx + (point.getY() - tangent[0].getY()) * dy) / len2;
        return new PointF(tangent[0].getX() + t * dx, tangent[0].getY() + t * dy);
    }

    private static PointF midpoint(PointF a, PointF b) {
        return new PointF((a.getX() + b.getX()) / 2f, (a.getY() + b.getY()) / 2f);
    }

    private static void addAll(List<BezierCurve> list, BezierCurve[] curves) {
        for (BezierCurve c : curves) {
            list.add(c);
        }
    }

    private static BezierCurve[] copyOf(BezierCurve[] curves) {
        BezierCurve[] result = new BezierCurve[curves.length];
        for (int i = 0; i < curves.length; i++) {
            result[i] = curves[i].copy();
        }
        return result;
    }
}
