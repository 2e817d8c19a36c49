package com.zennonex.com.spire.doc.packages;

/** A solid brush of a colour. */
public class ColorBrush {

    private final ColorValue color;

    public ColorBrush(ColorValue color) {
        this.color = color;
    }

    public SolidBrush getBrush() {
        // Each call makes a new SolidBrush from the colour as held.
        return new SolidBrush(color);
    }
}
