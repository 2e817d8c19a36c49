package com.zennonex.com.spire.doc.packages;

/** Marker for the parameters of a key derivation function. */
public interface KdfParameters {
}
