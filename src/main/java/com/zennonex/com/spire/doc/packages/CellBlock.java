package com.zennonex.com.spire.doc.packages;

/** Marks a table cell in the block sequence that document writers visit. */
public class CellBlock {
    /**
     * Holds no state, so instances differ only by identity.
     */
    public CellBlock() {
    }
}
