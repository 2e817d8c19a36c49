package com.zennonex.com.spire.doc.packages;

/** Writes colours as VML colour values. */
public final class ColorFormat {

    private ColorFormat() {
    }

    /** The colour as #rrggbb. */
    public static String format(ColorValue color) {
        // Lower-case hex without alpha: 0xFF00A0FF gives "#00a0ff".
        return String.format("#%06x", color.getRgb() & 0xFFFFFF);
    }
}
