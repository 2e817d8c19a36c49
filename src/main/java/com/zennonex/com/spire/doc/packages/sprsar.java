/*
 * Named integer constants for interpreting image sample values; the set skips 7, so the codes are
 * not a contiguous range.
 */
package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 262 (PhotometricInterpretation). */
public final class sprsar {

    public static final int MIN_IS_WHITE = 0;
    public static final int MIN_IS_BLACK = 1;
    public static final int RGB = 2;
    public static final int PALETTE = 3;
    public static final int MASK = 4;
    public static final int SEPARATED = 5;
    public static final int YCBCR = 6;
    public static final int CIELAB = 8;
    public static final int ICCLAB = 9;
    public static final int ITULAB = 10;

    /**
     * The private constructor prevents instances; callers read the constants statically.
     */
    private sprsar() {
    }
}
