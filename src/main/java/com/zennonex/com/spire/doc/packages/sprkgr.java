package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 317 (Predictor). */
public final class sprkgr {

    public static final int NONE = 1;
    /**
     * Each sample is stored as its difference from the sample to its left.
     */
    public static final int HORIZONTAL = 2;
    public static final int FLOATING_POINT = 3;

    private sprkgr() {
    }
}
