package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/** An open or closed chain of points. */
public class Polyline extends ShapePath {

    private final ArrayList points = new ArrayList();
    private boolean closed;

    /**
     * Points are added in order; getPoints returns this same list, so changes made through it show
     * here.
     */
    public Polyline(PointF[] points) {
        for (PointF p : points) {
            this.points.addItem(p);
        }
    }

    public static Polyline create(PointF[] points, boolean closed) {
        Polyline result = new Polyline(points);
        // This is set after construction because the constructor leaves closed false.
        result.closed = closed;
        return result;
    }

    /** The points, in order, as PointF items. */
    public ArrayList getPoints() {
        return points;
    }

    public boolean isClosed() {
        return closed;
    }
}
