package com.zennonex.com.spire.doc.packages;

/** Kinds of vector (metafile) data. */
public enum VectorFormat {
    /**
     * NONE is the first constant, so its ordinal is 0.
     */
    NONE,
    UNKNOWN,
    WMF,
    EMF,
    EMF_PLUS,
    ICON
}
