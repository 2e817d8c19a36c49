package com.zennonex.com.spire.doc.packages;

/** Thrown when a key cannot be wrapped or unwrapped. */
public class CryptoOperationException extends Exception {

    /**
     * Checked: callers must handle it; the cause carries the underlying failure.
     */
    public CryptoOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
