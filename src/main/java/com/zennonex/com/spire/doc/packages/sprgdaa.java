package com.zennonex.com.spire.doc.packages;

/**
 * Number conversions of the OpenDocument shape reader: coordinates scaled by the current scale,
 * lengths to EMU, angles and percentages to 16.16 fixed point.
 */
public final class sprgdaa {
    /**
     * The scale is static, so every caller and thread shares it, and it keeps its last value until
     * it is set again.
     */
    private static double scale = 1.0;

    private sprgdaa() {
    }

    /** Sets the scale applied to coordinates. */
    public static void spr_____10041(double value) {
        scale = value;
    }

    /** The coordinate scaled by the current scale. */
    public static int spr_____10023(int value) {
        // Math.round rounds halves up, so with a scale of 1.5 the coordinate 3 becomes 4.5 and
        // then 5.
        return (int) Math.round(value * scale);
    }

    /** The number scaled by the current scale, rounded. */
    public static int spr_____10023(double value) {
        return (int) Math.round(value * scale);
    }

    /** A length ("2.5cm", "10pt") in EMU; 0 when it is none. */
    public static int spr_____10065(String value) {
        Length length = new Length(value);
        return length.hasDouble() ? (int) length.longValue() : 0;
    }

    /** An angle in degrees as 16.16 fixed point; 0 when it is none. */
    public static int spr_____10075(String value) {
        try {
            // 45 degrees gives 45 × 65536 = 2949120. Null text throws inside the try, so null and
            // text that is not a number both give 0.
            return (int) Math.round(Double.parseDouble(value.trim()) * 65536.0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A percentage ("50%") as a 16.16 fixed-point fraction; 0 when it is none. */
    public static Integer spr_____10080(String value) {
        Length length = new Length(value);
        // 50% gives 0.5 × 65536 = 32768.
        return length.isPercent() ? (int) Math.round(length.percentValue() / 100.0 * 65536.0) : 0;
    }

    /**
     * A number of a 3-D setting: a percentage as a 16.16 fraction, a length in EMU, a plain number
     * in 16.16 fixed point.
     */
    public static Object spr_____10040(String value) {
        Length length = new Length(value);
        // Percent is tested first and a plain number second; anything else is read as a length.
        if (length.isPercent()) {
            return spr_____10080(value);
        }
        if (length.isPlain()) {
            return length.plainValue();
        }
        return spr_____10065(value);
    }
}
