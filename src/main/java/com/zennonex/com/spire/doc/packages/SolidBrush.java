/*
 * Holds one changeable colour; clones are separate brushes, but each starts with the same colour
 * object.
 */
package com.zennonex.com.spire.doc.packages;

/** A brush of one colour. */
public class SolidBrush extends StrokeShape {
    private ColorValue color;

    public SolidBrush(ColorValue color) {
        this.color = color;
    }

    public ColorValue getColor() {
        return color;
    }

    public void setColor(ColorValue color) {
        this.color = color;
    }

    @Override
    public Object deepClone() {
        // The clone refers to the same ColorValue object, and only setColor makes the two differ.
        return new SolidBrush(color);
    }
}
