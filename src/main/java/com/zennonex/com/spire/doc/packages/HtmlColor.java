package com.zennonex.com.spire.doc.packages;

/** A colour as HTML writes it: red, green and blue. */
public final class HtmlColor {
    private final int rgb;

    private HtmlColor(int rgb) {
        this.rgb = rgb;
    }

    public static HtmlColor fromColor(Color color) {
        // Each channel is masked to 8 bits and alpha is dropped, so red 255, green 128, blue 0
        // gives 0xFF8000.
        return new HtmlColor((color.getRed() & 0xFF) << 16 | (color.getGreen() & 0xFF) << 8 | (color.getBlue() & 0xFF));
    }

    /** The colour as 0xRRGGBB. */
    public int toRgb() {
        return rgb;
    }
}
