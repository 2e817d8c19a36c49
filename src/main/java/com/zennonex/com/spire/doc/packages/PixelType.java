package com.zennonex.com.spire.doc.packages;

/** How the pixels of an image are stored: as colours, as indexes into a palette, or as one bit. */
public enum PixelType {
    RGB,
    /**
     * INDEXED values need a palette to give colours.
     */
    INDEXED,
    BILEVEL
}
