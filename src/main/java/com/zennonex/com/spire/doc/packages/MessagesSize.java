package com.zennonex.com.spire.doc.packages;

/**
 * The colour settings of a picture: colour mode, contrast and brightness, each of the last two
 * from 0 to 1 with 0.5 leaving the picture as it is. Also hands back hidden strings.
 */
public class MessagesSize {

    private static final float NEUTRAL = 0.5f;
    /**
     * Within a millionth of 0.5 counts as neutral, so 0.5000004 is neutral but 0.501 is not.
     */
    private static final float TOLERANCE = 1e-6f;

    private final ColorMode colorMode;
    private final float contrast;
    private final float brightness;

    public MessagesSize(ColorMode colorMode, float contrast, float brightness) {
        this.colorMode = colorMode;
        // Stored as given: values outside 0 to 1 are not clamped.
        this.contrast = contrast;
        this.brightness = brightness;
    }

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        // The same reference comes back, and null stays null.
        return s;
    }

    public static boolean isNeutralBrightness(float brightness) {
        return Math.abs(brightness - NEUTRAL) < TOLERANCE;
    }

    public static boolean isNeutralContrast(float contrast) {
        return Math.abs(contrast - NEUTRAL) < TOLERANCE;
    }

    public ColorMode getColorMode() {
        return colorMode;
    }

    public float getContrast() {
        return contrast;
    }

    public float getBrightness() {
        return brightness;
    }
}
