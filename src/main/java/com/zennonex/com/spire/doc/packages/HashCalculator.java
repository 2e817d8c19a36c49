package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.io.OutputStream;

/** A digest calculation: bytes written to its stream, then the digest of all of them. */
public interface HashCalculator {

    /** The digest algorithm. */
    AlgorithmIdentifier getAlgorithmIdentifier();

    /** The stream the data to digest is written to. */
    OutputStream getOutputStream();

    /** The digest of the data written since the last call. */
    byte[] getDigest();
}
