package com.zennonex.com.spire.doc.packages;

/** An operation that is not valid now. */
public class InvalidOperationException extends IllegalStateException {

    /**
     * Handlers for IllegalStateException also catch this, as its subclass.
     */
    public InvalidOperationException(String message) {
        super(message);
    }
}
