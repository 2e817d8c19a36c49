package com.zennonex.com.spire.doc.packages;

import java.io.OutputStream;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/** The signer of a package: the bytes to sign are written to its stream, then it gives the signature. */
public interface OutputTarget {

    /** The stream the data to sign is written to. */
    OutputStream openStream();

    /** The signature algorithm. */
    AlgorithmIdentifier getProperties();

    /** The signature of the data written. */
    SignatureKey getSignatureTarget();
}
