package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A figure of a stroke path: its segments (polylines and curve segments) and whether it is closed. */
public class FigureSegment {
    /**
     * The add methods put Polyline and CurveSegment2 objects here in drawing order; accept ignores
     * anything else added through getSegments.
     */
    private final List<Object> segments = new ArrayList<Object>();
    private boolean closed;

    public FigureSegment(boolean closed) {
        this.closed = closed;
    }

    /**
     * Each curve counts separately: addCurves with three curves adds three.
     */
    public int getCount() {
        return segments.size();
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public List<Object> getSegments() {
        return segments;
    }

    public void addPolyline(Polyline polyline) {
        segments.add(polyline);
    }

    /** Adds the points as a polyline. */
    public void addPoints(PointF[] points) {
        segments.add(new Polyline(points));
    }

    public void addCurves(CurveSegment2[] curves) {
        // Each curve is its own entry, so the count rises by the array length; a null array
        // throws.
        for (CurveSegment2 curve : curves) {
            segments.add(curve);
        }
    }

    /** Visits the segments, then the figure itself, then its end. */
    public void accept(PathVisitor visitor) {
        for (Object segment : segments) {
            if (segment instanceof Polyline) {
                visitor.visitPolyline((Polyline) segment);
            } else if (segment instanceof CurveSegment2) {
                visitor.visitCurves((CurveSegment2) segment);
            }
        }
        // Order matters: all segments first, then the figure, then its end; an empty figure still
        // gets both figure calls.
        visitor.visitFigure(this);
        visitor.visitFigureEnd(this);
    }
}
