package com.zennonex.com.spire.doc.packages;

/** The compression schemes of TIFF (tag 259), with their codes. */
public enum CompressionType {
    NONE(1),
    CCITT_RLE(2),
    CCITT_T4(3),
    CCITT_T6(4),
    LZW(5),
    OJPEG(6),
    JPEG(7),
    DEFLATE(8),
    JBIG(9),
    /**
     * The last two codes exceed 32767 and must be read as unsigned 16-bit values.
     */
    PACKBITS(32773),
    ADOBE_DEFLATE(32946);

    private final int value;

    CompressionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
