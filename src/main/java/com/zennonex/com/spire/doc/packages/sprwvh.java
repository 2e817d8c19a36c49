package com.zennonex.com.spire.doc.packages;

/** Colour conversions. */
public final class sprwvh {
    private sprwvh() {
    }

    /** CMYK (each 0-1) to RGB (each 0-1): every component is (1 - ink) * (1 - black). */
    public static void spr___30017(double cyan, double magenta, double yellow, double black, double[] red, double[] green, double[] blue) {
        // Results go in element 0. For example, CMYK 0, 1, 0, 0.5 gives RGB 0.5, 0, 0.5.
        red[0] = (1.0 - cyan) * (1.0 - black);
        green[0] = (1.0 - magenta) * (1.0 - black);
        blue[0] = (1.0 - yellow) * (1.0 - black);
    }
}
