package com.zennonex.com.spire.doc.packages;

/** Marker for the key parameters a public key engine is set up with. */
public interface CipherParameterSet extends CipherParameters {
}
