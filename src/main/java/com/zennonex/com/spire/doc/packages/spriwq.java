package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 266 (FillOrder: the order of the bits in a byte). */
public final class spriwq {

    public static final int MSB_TO_LSB = 1;
    public static final int LSB_TO_MSB = 2;

    /**
     * Holds constants only.
     */
    private spriwq() {
    }
}
