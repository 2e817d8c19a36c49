package com.zennonex.com.spire.doc.packages;

/** Thrown when a value lies outside the allowed range. */
public class OutOfRangeException extends IndexOutOfBoundsException {

    /**
     * Extends IndexOutOfBoundsException, so handlers for that type also catch this one.
     */
    public OutOfRangeException(String message) {
        super(message);
    }
}
