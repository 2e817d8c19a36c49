package com.zennonex.com.spire.doc.packages;

/** Kinds of picture data stored with a document image. */
public enum PixelFormat {
    /**
     * UNKNOWN covers data of none of the listed formats.
     */
    UNKNOWN,
    EMF,
    WMF,
    PCX,
    JPEG,
    PNG,
    BMP
}
