package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 296 (ResolutionUnit). */
public final class sprgcr {

    /**
     * These are the numbers TIFF stores in the tag; 1 means the resolution has no absolute unit.
     */
    public static final int NONE = 1;
    public static final int INCH = 2;
    public static final int CENTIMETER = 3;

    private sprgcr() {
    }
}
