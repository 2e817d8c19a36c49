package com.zennonex.com.spire.doc.packages;

/**
 * Unit conversions of document measures: half-points (font sizes), twips (1/20 point), EMU
 * (1/12700 point) and points.
 */
public final class sprxcca {
    private sprxcca() {
    }

    /** Half-points to points. */
    public static float spr___20725(int halfPoints) {
        return halfPoints / 2.0f;
    }

    /** Half-points to points. */
    public static float spr___20670(int halfPoints) {
        return halfPoints / 2.0f;
    }

    /** Points to half-points, rounded. */
    public static int spr___20713(float points) {
        // Math.round rounds halves up: 10.25 points gives 20.5, then 21.
        return Math.round(points * 2.0f);
    }

    /** Points to half-points, rounded. */
    public static int spr_____23345(Float points) {
        // A null Float throws NullPointerException on unboxing.
        return spr___20713(points.floatValue());
    }

    /** Twips to points. */
    public static float spr___20669(int twips) {
        // For example, 1440 twips give 72 points.
        return twips / 20.0f;
    }

    /** Twips to points. */
    public static double spr___19179(int twips) {
        return twips / 20.0;
    }

    /** EMU to points. */
    public static double spr___20676(double emu) {
        return emu / 12700.0;
    }

    /** Points to EMU. */
    public static double spr___20687(Double points) {
        return points.doubleValue() * 12700.0;
    }

    /** Points to EMU, rounded. */
    public static int spr___20656(double points) {
        // For example, 1.5 points gives 19050 EMU.
        return (int) Math.round(points * 12700.0);
    }
}
