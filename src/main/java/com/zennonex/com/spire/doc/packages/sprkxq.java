package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 284 (PlanarConfiguration). */
public final class sprkxq {

    /**
     * The samples of a pixel are stored together; with 2, each component has its own plane.
     */
    public static final int CONTIGUOUS = 1;
    public static final int SEPARATE = 2;

    private sprkxq() {
    }
}
