package com.zennonex.com.spire.doc.packages;

/** Colour packing. */
public final class sproyr {

    private sproyr() {
    }

    /** The opaque ARGB colour of the red, green and blue values (0 to 255). */
    public static int spr___28546(int red, int green, int blue) {
        // Alpha is always 255. For example, (255, 0, 0) gives 0xFFFF0000.
        return 0xFF000000 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }
}
