package com.zennonex.com.spire.doc.packages;

/** A border colour, written as six hexadecimal digits RRGGBB. */
public class Color2 {

    private final int red;
    private final int green;
    private final int blue;

    public Color2(int red, int green, int blue) {
        // Components are masked to 0-255, so 256 prints as 00 and -1 as FF.
        this.red = red & 0xFF;
        this.green = green & 0xFF;
        this.blue = blue & 0xFF;
    }

    @Override
    public String toString() {
        return String.format("%02X%02X%02X", red, green, blue);
    }
}
