package com.zennonex.com.spire.doc.packages;

/** Colour operations on ARGB pixels, done in place; alpha is kept. */
public final class ImageOps {

    private ImageOps() {
    }

    /** Scales the red, green and blue channels, clamping to 0..255. */
    public static void adjustChannels(int[] pixels, float scaleR, float scaleG, float scaleB) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Each channel is clamped: red 200 scaled by 1.5 gives 300, stored as 255.
            pixels[i] = (p & 0xFF000000) | clamp(((p >> 16) & 0xFF) * scaleR) << 16
                    | clamp(((p >> 8) & 0xFF) * scaleG) << 8 | clamp((p & 0xFF) * scaleB);
        }
    }

    /** The mean luminance of the pixels, as the threshold between black and white. */
    public static byte computeThreshold(int[] pixels) {
        if (pixels.length == 0) {
            // With no pixels, the threshold is the midpoint 128.
            return (byte) 128;
        }
        double sum = 0;
        for (int p : pixels) {
            // The weights sum to 1, so the mean stays within 0..255.
            sum += 0.2126 * ((p >> 16) & 0xFF) + 0.7152 * ((p >> 8) & 0xFF) + 0.0722 * (p & 0xFF);
        }
        // Values above 127 come out negative as a byte; 128 becomes -128.
        return (byte) clamp(sum / pixels.length);
    }

    /** Applies gamma: each channel c becomes 255 * (c / 255) ^ (1 / factor). */
    public static void applyGamma(int[] pixels, float factor) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            // For example, factor 2 turns 64 into 255 * sqrt(64 / 255), about 127.75, rounded to
            // 128.
            table[v] = clamp(255.0 * Math.pow(v / 255.0, 1.0 / factor));
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | table[(p >> 16) & 0xFF] << 16 | table[(p >> 8) & 0xFF] << 8 | table[p & 0xFF];
        }
    }

    /** Turns the hue of each pixel by the angle in degrees. */
    public static void shiftHue(int[] pixels, int rotation) {
        float[] hsb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            java.awt.Color.RGBtoHSB((p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF, hsb);
            float hue = hsb[0] + rotation / 360f;
            // Wraps the hue into [0, 1), so negative turns work: 0.1 - 0.25 = -0.15 becomes 0.85.
            hue -= (float) Math.floor(hue);
            // HSBtoRGB sets alpha to 0xFF, so it is masked off and the source alpha kept.
            pixels[i] = (p & 0xFF000000) | (java.awt.Color.HSBtoRGB(hue, hsb[1], hsb[2]) & 0xFFFFFF);
        }
    }

    private static int clamp(double v) {
        // Rounds to the nearest whole value after clamping.
        return v < 0 ? 0 : v > 255 ? 255 : (int) Math.round(v);
    }
}
