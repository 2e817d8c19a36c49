package com.zennonex.com.spire.doc.packages;

/** An arc of the ellipse inscribed in a rectangle, from a start angle over a sweep (degrees, clockwise from the x axis). */
public class PieArc {

    private final Rectangle3 bounds;
    private final double startAngle;
    private final double sweepAngle;

    public PieArc(Rectangle3 bounds, double startAngle, double sweepAngle) {
        this.bounds = bounds;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    /** The centre of the ellipse. */
    public PointF getCenter() {
        // Computed on each call from the current bounds.
        return new PointF(bounds.getX() + bounds.getWidth() / 2, bounds.getY() + bounds.getHeight() / 2);
    }

    /** The point of the ellipse where the arc ends. */
    public PointF getEndPoint() {
        // The angle is taken on the circle before scaling by width and height. Bounds 0,0,100,50
        // with start 0 and sweep 90 end at (50, 50).
        double r = Math.toRadians(startAngle + sweepAngle);
        PointF c = getCenter();
        return new PointF((float) (c.getX() + bounds.getWidth() / 2 * Math.cos(r)),
                (float) (c.getY() + bounds.getHeight() / 2 * Math.sin(r)));
    }
}
