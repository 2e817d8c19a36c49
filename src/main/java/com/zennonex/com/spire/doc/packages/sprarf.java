package com.zennonex.com.spire.doc.packages;

/** The output modes of the content renderer. */
public enum sprarf {
    /**
     * ordinal() follows this order, so reordering changes any stored ordinal.
     */
    spr__6,
    spr__14
}
