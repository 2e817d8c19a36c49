package com.zennonex.com.spire.doc.packages;

/** Shape property numbers: plain integers as text, and colours as stored integers. */
public final class FixedPoint {

    private FixedPoint() {
    }

    /** The integer as text. */
    public static String format(int value) {
        return Integer.toString(value);
    }

    /** The colour as a stored colour integer (0x00BBGGRR). */
    public static int toFixed(ColorValue color) {
        int rgb = color.getRgb();
        // Swaps the red and blue bytes and drops alpha. 0xFF112233 (R 0x11, G 0x22, B 0x33)
        // becomes 0x00332211.
        return ((rgb & 0xFF) << 16) | (rgb & 0xFF00) | ((rgb >> 16) & 0xFF);
    }

    /** The colour of a stored colour integer (0x00BBGGRR). */
    public static ColorValue fromFixed(int value) {
        // Alpha is always 255; the top byte of the stored value is ignored.
        return ColorValue.fromArgb(255, value & 0xFF, (value >> 8) & 0xFF, (value >> 16) & 0xFF);
    }
}
