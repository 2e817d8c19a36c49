package com.zennonex.com.spire.doc.packages;

/** A plain text extension: a rendering block that a graphic control extension may precede. */
public class Barrier implements GroupItem {

    private final byte[] block;

    /** The block as it stands in the file, introducer to terminator. */
    public Barrier(byte[] block) {
        // Copied, so later changes to the caller's array do not alter what is written.
        this.block = block.clone();
    }

    @Override
    public void writeTo(OutputSink sink) {
        // The whole block is written on every call.
        sink.write(block, 0, block.length);
    }
}
