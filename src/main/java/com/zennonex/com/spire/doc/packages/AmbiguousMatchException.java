package com.zennonex.com.spire.doc.packages;

/** Thrown when more than one member matches a lookup. */
public class AmbiguousMatchException extends RuntimeException {

    /**
     * The exception is unchecked, so callers need not declare it.
     */
    public AmbiguousMatchException(String message) {
        super(message);
    }
}
