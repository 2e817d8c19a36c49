package com.zennonex.com.spire.doc.packages;

/** Point and rectangle helpers. */
public final class PointUtils {

    private static final float EPSILON = 1e-4f;

    private PointUtils() {
    }

    /** The smallest rectangle holding all the points. */
    public static Rectangle3 getBoundingRect(PointF[] points) {
        // Null or no points give an empty rectangle instead of one built from the start values.
        if (points == null || points.length == 0) {
            return new Rectangle3();
        }
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        // This uses -MAX_VALUE because Float.MIN_VALUE is the smallest positive float, not the
        // lowest value.
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (PointF p : points) {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        // For example, points (1, 2) and (4, 6) give x 1, y 2, width 3 and height 4.
        return new Rectangle3(minX, minY, maxX - minX, maxY - minY);
    }

    public static Rectangle3 boundingRect(PointF[] points) {
        return getBoundingRect(points);
    }

    /** The four corners: top left, top right, bottom right, bottom left. */
    public static PointF[] toPoints(Rectangle3 r) {
        return new PointF[] {
            new PointF(r.getLeft(), r.getTop()),
            new PointF(r.getRight(), r.getTop()),
            new PointF(r.getRight(), r.getBottom()),
            new PointF(r.getLeft(), r.getBottom()) };
    }

    /** The smallest rectangle holding both. */
    public static Rectangle3 combine(Rectangle3 a, Rectangle3 b) {
        return Rectangle3.union(a, b);
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
    }

    public static PointF center(Rectangle3 r) {
        return new PointF(r.getX() + r.getWidth() / 2f, r.getY() + r.getHeight() / 2f);
    }

    /** True when the points lie within a small tolerance of each other. */
    public static boolean samePoint(PointF a, PointF b) {
        // Each axis is tested on its own against 1e-4, so the tolerance is a square, not a circle.
        return Math.abs(a.getX() - b.getX()) < EPSILON && Math.abs(a.getY() - b.getY()) < EPSILON;
    }
}
