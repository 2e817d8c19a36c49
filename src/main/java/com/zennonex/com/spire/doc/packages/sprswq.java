package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 263 (Threshholding). */
public final class sprswq {

    /**
     * Each constant is the value stored in the tag; no other values are defined here.
     */
    public static final int NO_DITHERING = 1;
    public static final int ORDERED_DITHER = 2;
    public static final int RANDOM_DITHER = 3;

    /**
     * No instances; the class only holds the tag constants.
     */
    private sprswq() {
    }
}
