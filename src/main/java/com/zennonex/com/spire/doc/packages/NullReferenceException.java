package com.zennonex.com.spire.doc.packages;

/** Thrown when a null value is used where an object is needed. */
public class NullReferenceException extends NullPointerException {

    /**
     * It extends NullPointerException, so handlers for that catch this too.
     */
    public NullReferenceException() {
        super();
    }

    public NullReferenceException(String message) {
        super(message);
    }
}
