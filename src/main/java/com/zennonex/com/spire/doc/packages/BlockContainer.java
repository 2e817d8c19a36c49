package com.zennonex.com.spire.doc.packages;

/** A container that holds the lines of one block: a paragraph laid out as a whole. */
public class BlockContainer extends PartContainer {
    /**
     * The paragraph is fixed for the container's life.
     */
    private final ParaLayout block;

    public BlockContainer(ParaLayout block, int width) {
        super(16, width);
        this.block = block;
    }

    /** The paragraph the container holds. */
    public ParaLayout getBlock() {
        return block;
    }
}
