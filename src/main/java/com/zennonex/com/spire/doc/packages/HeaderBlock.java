package com.zennonex.com.spire.doc.packages;

/** A header or footer in the block sequence that document writers visit. */
public class HeaderBlock extends ContainerBlock {
    public HeaderBlock() {
        // Passes 3 to ContainerBlock; every header block is built with that same value.
        super(3);
    }
}
