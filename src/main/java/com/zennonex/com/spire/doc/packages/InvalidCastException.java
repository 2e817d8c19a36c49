package com.zennonex.com.spire.doc.packages;

/** Thrown when a value cannot be converted to the asked type. */
public class InvalidCastException extends ClassCastException {

    /**
     * Being a ClassCastException, it is caught by handlers for that type.
     */
    public InvalidCastException() {
        super();
    }

    public InvalidCastException(String message) {
        super(message);
    }
}
