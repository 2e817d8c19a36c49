package com.zennonex.com.spire.doc.packages;

/** A palette of the colours of a TIFF colour map. */
public class sprdzr extends sprvx {

    /**
     * The colours and the compound flag go straight to the base palette.
     */
    public sprdzr(int[] colors, boolean compound) {
        super(colors, compound);
    }
}
