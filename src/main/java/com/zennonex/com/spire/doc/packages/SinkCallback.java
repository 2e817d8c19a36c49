package com.zennonex.com.spire.doc.packages;

/** Called for each record while a metafile is enumerated. */
public interface SinkCallback {
}
