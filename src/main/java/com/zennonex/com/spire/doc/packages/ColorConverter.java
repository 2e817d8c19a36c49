package com.zennonex.com.spire.doc.packages;

/** Conversions of colours to and from plain RGB values. */
public final class ColorConverter {

    private ColorConverter() {
    }

    /** The red, green and blue of the colour as 0xRRGGBB. */
    public static int toRgb(ColorValue color) {
        // Alpha is dropped, so 0x80123456 gives 0x123456.
        return color.toArgb() & 0xFFFFFF;
    }

    /** The opaque colour of the RGB value (0xRRGGBB). */
    public static ColorValue toColorValue(int rgb) {
        // Alpha is forced to 255; any high bits of rgb vanish into it.
        return ColorValue.fromArgb(0xFF000000 | rgb);
    }
}
