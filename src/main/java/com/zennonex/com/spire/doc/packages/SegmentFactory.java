package com.zennonex.com.spire.doc.packages;

/**
 * Makes the segments of a charstring from relative coordinates: each one starts at the pen position
 * of the interpreter, and moves the pen to its end.
 */
public final class SegmentFactory {
    private SegmentFactory() {
    }

    public static LineSegment createLine(BaseInterpreter interpreter, double dx, double dy) {
        // Every call reads and moves the same current point, so segments must be made in
        // charstring order.
        BaseInterpreter.CurrentPath path = interpreter.graphicsState().currentPath();
        Point2 start = path.getCurrentPoint();
        Point2 end = new Point2(start.getX() + dx, start.getY() + dy);
        path.setCurrentPoint(end);
        // Drawing opens the contour, so a later takePendingCommand will close it.
        path.setOpen(true);
        return new LineSegment(start.toPointF(), end.toPointF());
    }

    /** A curve whose control points and end are each given relative to the point before. */
    public static CurveSegment createCurve(BaseInterpreter interpreter, double dx1, double dy1, double dx2, double dy2,
            double dx3, double dy3) {
        BaseInterpreter.CurrentPath path = interpreter.graphicsState().currentPath();
        Point2 p0 = path.getCurrentPoint();
        // Each point is relative to the point before it. From (0,0), deltas (1,0), (1,1) and (0,1)
        // give (1,0), (2,1) and (2,2).
        Point2 p1 = new Point2(p0.getX() + dx1, p0.getY() + dy1);
        Point2 p2 = new Point2(p1.getX() + dx2, p1.getY() + dy2);
        Point2 p3 = new Point2(p2.getX() + dx3, p2.getY() + dy3);
        path.setCurrentPoint(p3);
        path.setOpen(true);
        return new CurveSegment(p0.toPointF(), p1.toPointF(), p2.toPointF(), p3.toPointF());
    }

    public static MoveSegment createMove(BaseInterpreter interpreter, double dx, double dy) {
        BaseInterpreter.CurrentPath path = interpreter.graphicsState().currentPath();
        Point2 start = path.getCurrentPoint();
        Point2 end = new Point2(start.getX() + dx, start.getY() + dy);
        // A move leaves the open flag as it is; it neither starts nor closes a contour.
        path.setCurrentPoint(end);
        return new MoveSegment(start.toPointF(), end.toPointF());
    }

    /** The closing of the open contour, which is then no longer open; null when none is open. */
    public static PendingCommand takePendingCommand(BaseInterpreter interpreter) {
        BaseInterpreter.CurrentPath path = interpreter.graphicsState().currentPath();
        if (!path.isOpen()) {
            return null;
        }
        // Cleared before returning, so a second call gives null until a line or curve opens the
        // contour again.
        path.setOpen(false);
        return new PendingCommand(path.getCurrentPoint());
    }
}
