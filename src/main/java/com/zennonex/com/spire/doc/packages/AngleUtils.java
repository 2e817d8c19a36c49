package com.zennonex.com.spire.doc.packages;

/** Helpers for angles in degrees. */
public final class AngleUtils {

    private AngleUtils() {
    }

    /** The angle brought into [0, 360). */
    public static double normalizeAngle(double degrees) {
        double a = degrees % 360.0;
        // The result of % keeps the sign, so -90 stays -90 and is lifted to 270.
        return a < 0 ? a + 360.0 : a;
    }

    /** The smaller angle between two directions that differ by the given angle: in [0, 180]. */
    public static double toSmallAngle(double degrees) {
        double a = normalizeAngle(degrees);
        // E.g. 270 gives 90, and 180 stays 180.
        return a > 180.0 ? 360.0 - a : a;
    }
}
