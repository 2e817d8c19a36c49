package com.zennonex.com.spire.doc.packages;

/** Thrown when a closed stream is used. */
public class StreamClosedException extends ObjectDisposedException {

    /**
     * The message passes unchanged to the base exception.
     */
    public StreamClosedException(String message) {
        super(message);
    }
}
