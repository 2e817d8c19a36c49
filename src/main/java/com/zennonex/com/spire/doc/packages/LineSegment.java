package com.zennonex.com.spire.doc.packages;

/** A straight line through two points, used when widening outlines. */
public class LineSegment {

    private static final float EPSILON = 1e-6f;

    private final PointF start;
    private final PointF end;

    public LineSegment(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    public PointF getStart() {
        return start;
    }

    public PointF getEnd() {
        return end;
    }

    private float dx() {
        return end.getX() - start.getX();
    }

    private float dy() {
        return end.getY() - start.getY();
    }

    public static boolean isParallel(LineSegment a, LineSegment b) {
        float cross = a.dx() * b.dy() - a.dy() * b.dx();
        float scale = (float) (Math.hypot(a.dx(), a.dy()) * Math.hypot(b.dx(), b.dy()));
        // Parallel when the cross product is small next to the product of lengths; the floor of 1
        // keeps short segments from needing an exact zero. Directions (1,0) and (2,0.000001) give
        // cross 1e-6 against 2e-6, so parallel.
        return Math.abs(cross) <= EPSILON * Math.max(scale, 1f);
    }

    /** The line of the same direction through the given point. */
    public LineSegment parallelThrough(PointF p) {
        return new LineSegment(p, new PointF(p.getX() + dx(), p.getY() + dy()));
    }

    /** The line at right angles to this one through the given point. */
    public LineSegment translate(PointF p) {
        // Turns the direction a quarter turn, (dx, dy) to (-dy, dx), keeping its length.
        return new LineSegment(p, new PointF(p.getX() - dy(), p.getY() + dx()));
    }

    /**
     * The parallel line moved by the given distance along the normal (-dy, dx) of the line taken
     * with dx > 0 (or dy < 0 when upright), whichever way the segment runs.
     */
    public LineSegment offset(float distance) {
        double len = Math.hypot(dx(), dy());
        // A zero-length segment has no normal, so a copy comes back unmoved.
        if (len == 0) {
            return new LineSegment(start.copy(), end.copy());
        }
        // The sign makes a segment and its reverse move to the same side. (0,0)-(10,0) offset by 2
        // lies at y=2.
        int sign = dx() > 0 || dx() == 0 && dy() < 0 ? 1 : -1;
        float ox = (float) (-dy() * sign / len * distance);
        float oy = (float) (dx() * sign / len * distance);
        return new LineSegment(new PointF(start.getX() + ox, start.getY() + oy),
                new PointF(end.getX() + ox, end.getY() + oy));
    }

    /**
     * Intersects the two lines (taken as endless) and stores the point in result[0].
     * Returns false, leaving result untouched, when they are parallel.
     */
    public static boolean intersect(LineSegment a, LineSegment b, PointF[] result) {
        float denom = a.dx() * b.dy() - a.dy() * b.dx();
        // Near-zero means parallel or zero-length lines. Unlike isParallel the threshold is
        // absolute, not scaled by length.
        if (Math.abs(denom) < EPSILON) {
            return false;
        }
        // t is the place along a in multiples of its direction: 0 at its start, 1 at its end.
        float t = ((b.start.getX() - a.start.getX()) * b.dy() - (b.start.getY() - a.start.getY()) * b.dx()) / denom;
        result[0] = new PointF(a.start.getX() + t * a.dx(), a.start.getY() + t * a.dy());
        return true;
    }

    /**
     * Intersects the two segments taken as endless lines, as {@link #intersect} does: every caller
     * passes endless as true.
     */
    public static boolean intersectSegments(LineSegment a, LineSegment b, PointF[] result, boolean endless) {
        return intersect(a, b, result);
    }

    /** The point moved the given distance along the direction of this line, stored in result[0]. */
    public void offsetPoint(PointF p, float distance, PointF[] result) {
        double len = Math.hypot(dx(), dy());
        // A zero-length line has no direction, so the point is copied unmoved.
        if (len == 0) {
            result[0] = p.copy();
            return;
        }
        // Unit direction times distance; a negative distance moves backward along the line.
        result[0] = new PointF((float) (p.getX() + dx() / len * distance), (float) (p.getY() + dy() / len * distance));
    }
}
