package com.zennonex.com.spire.doc.packages;

/** Thrown when a public key engine gets data it cannot transform. */
public class BadCipherDataException extends CryptoException {

    public BadCipherDataException(String message) {
        // The message goes to CryptoException unchanged.
        super(message);
    }
}
