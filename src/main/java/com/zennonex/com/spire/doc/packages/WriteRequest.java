package com.zennonex.com.spire.doc.packages;

/** What a writer is asked to process: the algorithm an engine is created for. */
public interface WriteRequest {
}
