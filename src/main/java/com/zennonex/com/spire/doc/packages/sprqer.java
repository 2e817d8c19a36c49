package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 292 (T4Options (flags)). */
public final class sprqer {

    public static final int NONE = 0;
    public static final int ENCODING_2D = 1;
    public static final int UNCOMPRESSED = 2;
    public static final int FILL_BITS = 4;

    private sprqer() {
    }
}
