package com.zennonex.com.spire.doc.packages;

/** Marks a table in the block sequence that document writers visit. */
public class TableBlock {
    /**
     * It holds no state and only marks where a table falls.
     */
    public TableBlock() {
    }
}
