package com.zennonex.com.spire.doc.packages;

/**
 * A colour of a drawing: an ARGB value, or, for a system colour, the system colour's index in
 * its blue component, with the model telling which.
 */
public final class DrawingColor {
    /** The model of a colour given by its red, green and blue components. */
    public static final int RGB = 0;
    /** The model of a system colour, whose index the blue component holds. */
    public static final int SYSTEM = 239;

    /**
     * The empty colour is the RGB value 0. It is one shared instance.
     */
    private static final DrawingColor EMPTY = new DrawingColor(0, RGB);

    private final int argb;
    private final int model;

    public DrawingColor(int argb, int model) {
        this.argb = argb;
        this.model = model;
    }

    /** The colour that stands for none. */
    public static DrawingColor empty() {
        return EMPTY;
    }

    public int getModel() {
        return model;
    }

    public int getArgb() {
        return argb;
    }

    public int getRed() {
        // Alpha is never read. 0xFF336699 gives red 0x33, green 0x66 and blue 0x99. For a system
        // colour, blue holds the index.
        return (argb >> 16) & 0xFF;
    }

    public int getGreen() {
        return (argb >> 8) & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }
}
