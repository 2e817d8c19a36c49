package com.zennonex.com.spire.doc.packages;

/** Conversions between point types and units. */
public final class PointConverter {

    /**
     * One point is 12700 EMUs; for example 25400 EMUs give 2 points.
     */
    private static final double EMU_PER_POINT = 12700.0;

    private PointConverter() {
    }

    /** EMUs to points. */
    public static double toPoints(double emu) {
        return emu / EMU_PER_POINT;
    }

    public static PointF toPointF(IntPoint p) {
        return new PointF(p.getX(), p.getY());
    }
}
