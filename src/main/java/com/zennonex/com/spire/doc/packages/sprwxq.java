package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 254 (NewSubfileType: the kind of image a directory holds). */
public final class sprwxq {

    /**
     * The values are bit flags and may be combined; for example, 3 is a reduced image of a page.
     */
    public static final int DEFAULT = 0;
    public static final int REDUCED_IMAGE = 1;
    public static final int PAGE = 2;
    public static final int MASK = 4;

    private sprwxq() {
    }
}
