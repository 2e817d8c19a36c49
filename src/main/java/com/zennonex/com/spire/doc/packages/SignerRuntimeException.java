package com.zennonex.com.spire.doc.packages;

/** Thrown when a signature cannot be computed. */
public class SignerRuntimeException extends RuntimeException {

    /**
     * This exception is unchecked, so it can leave methods that declare no exceptions, such as
     * getSignature.
     */
    public SignerRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
