package com.zennonex.com.spire.doc.packages;

/**
 * Conversions of sizes between graphics units: 0 world, 1 display, 2 pixel, 3 point, 4 inch,
 * 5 document (1/300 inch), 6 millimetre. World, display and pixel units are device pixels, at
 * {@link #baseSize()} pixels per inch unless a resolution is given.
 */
public final class FontMath {

    private static final float DPI = 96f;

    private FontMath() {
    }

    /** The resolution, in pixels per inch, at which device units are converted. */
    public static float baseSize() {
        return DPI;
    }

    /** The default scale of a unit (no scaling). */
    public static float defaultScale() {
        return 1.0f;
    }

    /** True for the units whose size depends on the device (world and display). */
    public static boolean isRelative(int unit) {
        return unit == 0 || unit == 1;
    }

    private static double unitsPerInch(int unit, double dpi) {
        switch (unit) {
            case 3:
                return 72.0;
            case 4:
                return 1.0;
            case 5:
                // A document unit is 1/300 inch.
                return 300.0;
            case 6:
                return 25.4;
            default:
                // World, display, pixel and any unknown unit count dpi per inch.
                return dpi;
        }
    }

    /** {@code value} in unit {@code from} converted to unit {@code to}, at {@code dpi} pixels per inch. */
    public static float adjustSize(int from, int to, float dpi, float value) {
        // The same unit returns the value untouched, with no rounding.
        if (from == to) {
            return value;
        }
        // The conversion goes through inches: 12 points to pixels at 96 dpi is 12 / 72 * 96 = 16.
        return (float) (value / unitsPerInch(from, dpi) * unitsPerInch(to, dpi));
    }

    public static float adjustSize(int from, int to, float dpi, int value) {
        return adjustSize(from, to, dpi, (float) value);
    }

    /** Same as {@link #adjustSize(int, int, float, float)}, in double precision. */
    public static double computeSize(int from, int to, float dpi, float value) {
        if (from == to) {
            return value;
        }
        // There is no float cast, so the result keeps double precision.
        return value / unitsPerInch(from, dpi) * unitsPerInch(to, dpi);
    }

    /** {@code value} in unit {@code from} converted to unit {@code to} at {@link #baseSize()}. */
    public static float convertSize(int from, int to, float value) {
        return adjustSize(from, to, DPI, value);
    }

    public static float convertSize(int from, int to, int value) {
        return adjustSize(from, to, DPI, (float) value);
    }

    /** Same as {@link #convertSize(int, int, float)}. */
    public static float interpolate(int from, int to, float value) {
        return convertSize(from, to, value);
    }
}
