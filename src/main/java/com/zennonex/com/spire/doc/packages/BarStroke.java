package com.zennonex.com.spire.doc.packages;

/** The separator bars of a stacked barcode: their spacing and width. */
public class BarStroke {

    private final float spacing;
    private final float width;

    /**
     * BaseEncoder builds one with the margin as spacing and a width of 1.
     */
    public BarStroke(float spacing, float width) {
        this.spacing = spacing;
        this.width = width;
    }

    public float getSpacing() {
        return spacing;
    }

    public float getWidth() {
        return width;
    }
}
