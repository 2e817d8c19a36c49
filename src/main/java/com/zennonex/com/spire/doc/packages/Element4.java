package com.zennonex.com.spire.doc.packages;

/** A block of a GIF file. */
public interface Element4 {

    /** Writes the block. */
    void writeTo(OutputSink sink);
}
