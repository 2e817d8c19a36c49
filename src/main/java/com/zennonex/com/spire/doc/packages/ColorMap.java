package com.zennonex.com.spire.doc.packages;

/** A colour of an image and the colour it is replaced with. */
public class ColorMap {

    private final Color oldColor;
    private final Color newColor;

    /**
     * Both colours are kept as given; null is not rejected.
     */
    public ColorMap(Color oldColor, Color newColor) {
        this.oldColor = oldColor;
        this.newColor = newColor;
    }

    public Color getOldColor() {
        return oldColor;
    }

    public Color getNewColor() {
        return newColor;
    }
}
