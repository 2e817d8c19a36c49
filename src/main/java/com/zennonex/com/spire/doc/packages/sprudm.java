package com.zennonex.com.spire.doc.packages;

/** Attributes applied to the pixels of an image: a colour matrix. */
public class sprudm {
    private final spracm colorMatrix;

    /**
     * One matrix applies to every pixel of the image.
     */
    public sprudm(spracm colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    /** The colour matrix. */
    public spracm getColorMatrix() {
        return colorMatrix;
    }
}
