package com.zennonex.com.spire.doc.packages;

/** Thrown when a cipher or generator is asked for more data than it holds or may give. */
public class StreamException extends DataLengthException {

    /**
     * Carries only a message; no cause is kept.
     */
    public StreamException(String message) {
        super(message);
    }
}
