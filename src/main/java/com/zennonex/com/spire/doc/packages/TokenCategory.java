package com.zennonex.com.spire.doc.packages;

/** The role of a token among its neighbours. */
public enum TokenCategory {
    /**
     * Constant order sets the ordinal values, and reordering changes them.
     */
    OPERATOR,
    SPACING,
    HIDDEN
}
