package com.zennonex.com.spire.doc.packages;

/** Thrown when a required argument is null. */
public class NullArgumentException extends RuntimeException {

    /**
     * No message, so getMessage returns null.
     */
    public NullArgumentException() {
        super();
    }
}
