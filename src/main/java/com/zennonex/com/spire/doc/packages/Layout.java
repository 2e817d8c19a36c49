package com.zennonex.com.spire.doc.packages;

/** Where the separator bars of a stacked barcode start. */
public enum Layout {
    /**
     * Reordering changes ordinal() and compareTo results.
     */
    TOP,
    BOTTOM
}
