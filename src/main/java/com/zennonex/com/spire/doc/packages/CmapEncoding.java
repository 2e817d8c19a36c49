package com.zennonex.com.spire.doc.packages;

/** The character encoding of a cmap subtable. */
public enum CmapEncoding {
    /**
     * NONE marks an encoding that is none of the other three.
     */
    NONE,
    UNICODE,
    MAC_ROMAN,
    SYMBOL
}
