package com.zennonex.com.spire.doc.packages;

/** Conversions between degrees and radians, and angles of pie slices. */
public final class AngleMath {

    private AngleMath() {
    }

    /** Degrees to radians. */
    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }

    /** Radians to degrees. */
    public static double toAngle(double radians) {
        return radians * 180.0 / Math.PI;
    }

    /** The angle in degrees normalised to [0, 360). */
    private static double normalize(double degrees) {
        double a = degrees % 360.0;
        // The result of % keeps the sign of the dividend, so -30 stays -30 and is lifted to 330.
        return a < 0 ? a + 360.0 : a;
    }

    /**
     * The angle, in degrees from the centre of {@code bounds}, of the point of the ellipse inscribed
     * in {@code bounds} that lies half way along the slice from {@code startAngle} over {@code sweepAngle}.
     */
    public static double computeMidAngle(double startAngle, double sweepAngle, Rectangle3 bounds) {
        double mid = normalize(startAngle + sweepAngle / 2.0);
        // Missing, empty or square bounds give a circle or no ellipse at all, so the plain mid
        // angle is returned.
        if (bounds == null || bounds.getWidth() <= 0 || bounds.getHeight() <= 0
                || bounds.getWidth() == bounds.getHeight()) {
            return mid;
        }
        // The slice's parametric angles map to a point of the ellipse whose direction from the
        // centre differs from the parameter when the ellipse is not a circle.
        double start = toRadians(startAngle);
        double end = toRadians(startAngle + sweepAngle);
        double a = bounds.getWidth() / 2.0;
        double b = bounds.getHeight() / 2.0;
        // Example: for 200 x 100 bounds and mid 45, x = 70.7 and y = 35.4, and atan2 gives about
        // 26.6 degrees.
        double t = (start + end) / 2.0;
        double x = a * Math.cos(t);
        double y = b * Math.sin(t);
        // atan2 lies in (-180, 180] degrees, so the result is normalised afterwards.
        return normalize(toAngle(Math.atan2(y, x)));
    }

    /**
     * Moves {@code bounds} so that the ellipse inscribed in it keeps its centre but is nudged one
     * unit along the direction of {@code angle} (degrees), which keeps a label placed at that angle
     * clear of the slice's outline.
     */
    public static Rectangle3 shiftByAngle(Rectangle3 bounds, double angle) {
        double r = toRadians(angle);
        // The shift is one unit, so an angle of 90 moves y by 1 and x by about 0.
        float dx = (float) Math.cos(r);
        float dy = (float) Math.sin(r);
        // Width and height are kept unchanged.
        return new Rectangle3(bounds.getX() + dx, bounds.getY() + dy, bounds.getWidth(), bounds.getHeight());
    }
}
