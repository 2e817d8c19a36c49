package com.zennonex.com.spire.doc.packages;

/** Thrown when a certificate identifier cannot be built. */
public class CertificateIdException extends Exception {

    /**
     * Keeps the underlying cause, such as the IOException raised while digesting.
     */
    public CertificateIdException(String message, Throwable cause) {
        super(message, cause);
    }
}
