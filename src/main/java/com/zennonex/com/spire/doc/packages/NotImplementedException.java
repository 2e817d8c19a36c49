package com.zennonex.com.spire.doc.packages;

/** Thrown when an operation is not implemented. */
public class NotImplementedException extends RuntimeException {

    /**
     * No message, so getMessage returns null.
     */
    public NotImplementedException() {
        super();
    }
}
