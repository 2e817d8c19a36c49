package com.zennonex.com.spire.doc.packages;

/** Marker for the parameters a cipher, signer or MAC is set up with. */
public interface CipherParameters extends org.bouncycastle.crypto.CipherParameters {
}
