package com.zennonex.com.spire.doc.packages;

/** A fill of a shape: a solid ARGB colour. */
public class Fills {

    private final int color;

    public Fills(int color) {
        this.color = color;
    }

    /** The default fill, solid opaque white. */
    public static Fills createDefault() {
        // Alpha, red, green and blue are all 255; as an int this is -1.
        return new Fills(0xFFFFFFFF);
    }

    /** The ARGB colour of the fill. */
    public int getColor() {
        return color;
    }
}
