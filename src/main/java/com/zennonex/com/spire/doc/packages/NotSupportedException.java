package com.zennonex.com.spire.doc.packages;

/** Thrown when an operation is not supported. */
public class NotSupportedException extends RuntimeException {

    /**
     * No message, so getMessage returns null.
     */
    public NotSupportedException() {
        super();
    }

    public NotSupportedException(String message) {
        super(message);
    }
}
