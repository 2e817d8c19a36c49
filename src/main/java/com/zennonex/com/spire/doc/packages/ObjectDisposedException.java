package com.zennonex.com.spire.doc.packages;

/** Thrown when a closed object is used. */
public class ObjectDisposedException extends IllegalStateException {

    /**
     * Unchecked, as an IllegalStateException, so callers need not declare it.
     */
    public ObjectDisposedException(String message) {
        super(message);
    }
}
