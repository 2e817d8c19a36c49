package com.zennonex.com.spire.doc.packages;

import java.io.OutputStream;

/** Signs the bytes written to its stream. */
public interface Signer {

    /** The stream that takes the data to sign. */
    OutputStream getOutputStream();

    /** The signature of the data written so far. */
    byte[] getSignature();

    /**
     * The algorithm of the signatures that getSignature returns.
     */
    ObjectIdentifier getAlgorithm();
}
