package com.zennonex.com.spire.doc.packages;

/** Thrown when a value that was never set is read. */
public class MissingValueException extends RuntimeException {

    public MissingValueException(String message) {
        // The exception is unchecked, so callers need not declare it.
        super(message);
    }
}
