package com.zennonex.com.spire.doc.packages;

/** How a barcode size is scaled. */
public enum ScaleMode {
    /**
     * The only mode, so there is nothing else to choose.
     */
    DEFAULT
}
