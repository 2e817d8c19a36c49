/*
 * Wraps one AWT colour, fixed when built and stored exactly as given.
 */
package com.zennonex.com.spire.doc.packages;

/** A solid fill colour. */
public class SolidFill {
    private final java.awt.Color color;

    public SolidFill(java.awt.Color color) {
        this.color = color;
    }

    public java.awt.Color getColor() {
        return color;
    }
}
