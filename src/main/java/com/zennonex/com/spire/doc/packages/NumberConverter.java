package com.zennonex.com.spire.doc.packages;

/** Unit and number conversions for shape properties and style text. */
public final class NumberConverter {

    /**
     * 914400 EMU, one inch, gives 72 points.
     */
    private static final double EMU_PER_POINT = 12700.0;

    private NumberConverter() {
    }

    /** EMUs to points. */
    public static float toPoints(long emu) {
        return (float) (emu / EMU_PER_POINT);
    }

    /** A value in thousandths of a percent (100000 = 1) as a 16.16 fixed-point ratio. */
    public static int toRatio(int thousandthsOfPercent) {
        // 50000 (50%) gives 32768, half of 65536.
        return (int) Math.round(thousandthsOfPercent * 65536.0 / 100000.0);
    }

    /** An angle in 60000ths of a degree as 16.16 fixed-point degrees. */
    public static int toAngle(int sixtyThousandths) {
        // 5400000 (90 degrees) gives 90 * 65536 = 5898240.
        return (int) Math.round(sixtyThousandths * 65536.0 / 60000.0);
    }

    /** Rounds to the nearest int, a tie going away from zero. */
    public static int toInt(double value) {
        // 2.5 gives 3 and -2.5 gives -3, where Math.round would give -2.
        return (int) (value < 0 ? -Math.floor(-value + 0.5) : Math.floor(value + 0.5));
    }

    /** Parses a culture-independent number. */
    public static double parseDouble(String text) {
        // parseDouble ignores locale, so the decimal separator is always '.'. Null text throws
        // NullPointerException.
        return Double.parseDouble(text.trim());
    }

    public static String format(double value) {
        return NumberFormatter2.formatNumber(value);
    }

    public static String formatRounded(double value) {
        return NumberFormatter2.formatNumber(value);
    }
}
