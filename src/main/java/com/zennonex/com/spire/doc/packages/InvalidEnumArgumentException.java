package com.zennonex.com.spire.doc.packages;

/** Thrown when an argument is not one of the values of its enumeration. */
public class InvalidEnumArgumentException extends IllegalArgumentException {

    /**
     * Handlers for IllegalArgumentException also catch this, as its subclass.
     */
    public InvalidEnumArgumentException(String message) {
        super(message);
    }
}
