package com.zennonex.com.spire.doc.packages;

/** The compression of a TIFF file written from a bitmap. */
public enum Compression {
    /** LZW. */
    DEFAULT,
    NONE,
    DEFLATE,
    /**
     * PackBits run-length coding.
     */
    PACKBITS
}
