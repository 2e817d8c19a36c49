package com.zennonex.com.spire.doc.packages;

/** Thrown when a signer cannot be created. */
public class SignerException extends Exception {

    /**
     * This exception is checked, so the caller must handle a failure to create a signer.
     */
    public SignerException(String message, Throwable cause) {
        super(message, cause);
    }
}
