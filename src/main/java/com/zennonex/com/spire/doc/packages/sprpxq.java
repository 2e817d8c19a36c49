package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 259 (Compression). */
public final class sprpxq {

    public static final int NONE = 1;
    public static final int CCITT_RLE = 2;
    public static final int CCITT_FAX3 = 3;
    public static final int CCITT_FAX4 = 4;
    public static final int LZW = 5;
    public static final int OJPEG = 6;
    public static final int JPEG = 7;
    public static final int DEFLATE_ZLIB = 8;
    public static final int NEXT = 32766;
    public static final int CCITT_RLEW = 32771;
    public static final int PACKBITS = 32773;
    public static final int THUNDERSCAN = 32809;
    public static final int DEFLATE = 32946;

    private sprpxq() {
    }
}
