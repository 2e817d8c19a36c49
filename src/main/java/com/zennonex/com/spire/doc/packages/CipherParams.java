package com.zennonex.com.spire.doc.packages;

/** Marker for the parameters a stream or block cipher mode is set up with. */
public interface CipherParams extends CipherParameters {
}
