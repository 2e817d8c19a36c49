package com.zennonex.com.spire.doc.packages;

/** Thrown when a cryptographic operation fails. */
public class CryptoException extends org.bouncycastle.crypto.CryptoException {

    /**
     * Extends the Bouncy Castle type, so handlers catching that type also catch this one.
     */
    public CryptoException(String message) {
        super(message);
    }
}
