package com.zennonex.com.spire.doc.packages;

/** Marks a paragraph in the block sequence that document writers visit. */
public class ParagraphBlock {
    /**
     * Holds no data; only its type marks a paragraph.
     */
    public ParagraphBlock() {
    }
}
