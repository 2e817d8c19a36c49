package com.zennonex.com.spire.doc.packages;

/** Formats shape property values as VML attribute values. */
public final class VmlFormat {

    private static final double EMU_PER_POINT = 12700.0;

    private VmlFormat() {
    }

    /** A 16.16 fixed-point value in the VML "f" notation (65536f is 1). */
    public static String formatValue(Object value) {
        if (value instanceof Number) {
            // Any fraction is dropped: 65536 gives "65536f" and 1.5 gives "1f".
            return ((Number) value).intValue() + "f";
        }
        return String.valueOf(value);
    }

    /** A length in EMUs as points. */
    public static String formatLength(int emu) {
        // 12700 EMUs make a point, and trailing zeros are removed: 25400 gives "2pt" and 6350
        // gives "0.5pt".
        return java.math.BigDecimal.valueOf(emu / EMU_PER_POINT).stripTrailingZeros().toPlainString() + "pt";
    }

    /** A coordinate in EMUs as points. */
    public static String formatCoordinate(int emu) {
        return formatLength(emu);
    }

    /** A whole percentage. */
    public static String formatPercent(int value) {
        return value + "%";
    }

    /** A plain number. */
    public static String formatNumber(Object value) {
        return value instanceof Number ? Long.toString(((Number) value).longValue()) : String.valueOf(value);
    }

    /** The VML boolean ("t" or "f"), or null when the value is the default and need not be written. */
    public static String formatBoolean(Object value, boolean defaultValue) {
        // Anything other than Boolean.TRUE, null included, counts as false.
        boolean b = Boolean.TRUE.equals(value);
        return b == defaultValue ? null : (b ? "t" : "f");
    }
}
