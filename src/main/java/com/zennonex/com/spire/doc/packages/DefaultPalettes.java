package com.zennonex.com.spire.doc.packages;

/** The colour table used when an image brings none. */
public final class DefaultPalettes {

    private DefaultPalettes() {
    }

    /** 256 colours: the 6 x 6 x 6 colour cube followed by 40 grays from black to white. */
    public static ColorSource create() {
        // 216 cube colours plus 40 grays fill the 256 entries exactly.
        int[] colors = new int[256];
        int n = 0;
        for (int r = 0; r < 6; r++) {
            for (int g = 0; g < 6; g++) {
                for (int b = 0; b < 6; b++) {
                    // Steps of 51 map 0..5 onto 0, 51, ... 255.
                    colors[n++] = 0xFF000000 | (r * 51) << 16 | (g * 51) << 8 | b * 51;
                }
            }
        }
        for (int i = 0; i < 40; i++) {
            // Dividing by 39 makes i = 39 give 255; i = 1 gives 6.
            int v = i * 255 / 39;
            colors[n++] = 0xFF000000 | v << 16 | v << 8 | v;
        }
        return new ColorSource(colors);
    }
}
