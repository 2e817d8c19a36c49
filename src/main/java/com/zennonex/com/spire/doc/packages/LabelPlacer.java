package com.zennonex.com.spire.doc.packages;

/** Finds the best fit place of a pie slice's label: inside the slice when the label fits there. */
public final class LabelPlacer {

    /** The fractions of the radius, along the middle of the slice, tried for the label's centre. */
    private static final float[] RADIUS_FRACTIONS = {0.65f, 0.5f, 0.8f};

    private LabelPlacer() {
    }

    /**
     * Tries the places inside the slice for the label's centre.
     *
     * @param layout the label, with the slice's bounds and angles
     * @param outAnchor receives the centre inside the slice where the whole label fits
     * @param outPos receives the centre outside the slice, to use when it does not fit
     * @return true when the label fits inside the slice
     */
    public static boolean tryResolve(LabelLayout layout, PointF[] outAnchor, PointF[] outPos) {
        Rectangle3 bounds = layout.getElementBounds();
        Rectangle3 label = layout.getLabelRect();
        PointF center = layout.getCenter();
        float rx = bounds.getWidth() / 2;
        float ry = bounds.getHeight() / 2;
        float halfWidth = label.getWidth() / 2;
        float halfHeight = label.getHeight() / 2;
        // The direction of the slice's middle: a start of 30 and a sweep of 60 give 60 degrees.
        double mid = Math.toRadians(layout.getStartAngle() + layout.getSweepAngle() / 2);
        double cos = Math.cos(mid);
        double sin = Math.sin(mid);

        float padding = layout.getPadding();
        // Set before any early return, so the caller always gets an outside place. It lies past
        // the edge by the padding plus half the label, along the middle direction.
        outPos[0] = new PointF((float) (center.getX() + (rx + padding) * cos + halfWidth * cos),
                (float) (center.getY() + (ry + padding) * sin + halfHeight * sin));

        // A flat ellipse would divide by zero in fits.
        if (rx <= 0 || ry <= 0) {
            return false;
        }
        // The first fraction that fits wins, so the order of RADIUS_FRACTIONS is the order of
        // preference.
        for (float fraction : RADIUS_FRACTIONS) {
            PointF p = new PointF((float) (center.getX() + rx * fraction * cos), (float) (center.getY() + ry * fraction * sin));
            if (fits(layout, center, rx, ry, p, halfWidth, halfHeight)) {
                outAnchor[0] = p;
                return true;
            }
        }
        return false;
    }

    /** True when every corner of the label centred at p lies in the ellipse and within the slice's angles. */
    private static boolean fits(LabelLayout layout, PointF center, float rx, float ry, PointF p, float halfWidth, float halfHeight) {
        float[] dx = {-halfWidth, halfWidth, halfWidth, -halfWidth};
        float[] dy = {-halfHeight, -halfHeight, halfHeight, halfHeight};
        for (int i = 0; i < 4; i++) {
            // The corner is scaled into unit-circle space; it is inside the ellipse when u² + v² ≤
            // 1.
            double u = (p.getX() + dx[i] - center.getX()) / rx;
            double v = (p.getY() + dy[i] - center.getY()) / ry;
            if (u * u + v * v > 1) {
                return false;
            }
            // A full circle skips the angle test. The angle is measured in the scaled space, the
            // same way mid places points at rx·cos and ry·sin.
            if (layout.getSweepAngle() < 360 && !withinSweep(Math.toDegrees(Math.atan2(v, u)), layout.getStartAngle(), layout.getSweepAngle())) {
                return false;
            }
        }
        return true;
    }

    private static boolean withinSweep(double angle, double start, double sweep) {
        double offset = AngleUtils.normalizeAngle(angle - start);
        // A corner exactly on the closing edge counts as inside.
        return offset <= sweep;
    }
}
