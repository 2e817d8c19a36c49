/*
 * Stores four colour components exactly as given, with accessors only; the constructor does not
 * check that each lies in 0 to 255, so callers must keep that range.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * An ARGB colour with 8-bit components.
 */
public class PdfColor {
    private final int alpha;
    private final int red;
    private final int green;
    private final int blue;

    public PdfColor(int alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
