package com.zennonex.com.spire.doc.packages;

/** An operation that the object's state does not allow. */
public class InvalidStateException extends IllegalStateException {

    /**
     * Handlers for IllegalStateException catch this too; it is a separate type from
     * InvalidOperationException.
     */
    public InvalidStateException(String message) {
        super(message);
    }
}
