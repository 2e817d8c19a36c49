package com.zennonex.com.spire.doc.packages;

/** Where a block of an image file writes its bytes. */
public interface OutputSink extends DataSink {
}
