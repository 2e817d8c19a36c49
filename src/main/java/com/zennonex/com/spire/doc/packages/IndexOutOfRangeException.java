package com.zennonex.com.spire.doc.packages;

/** Thrown when an index lies outside an array or string. */
public class IndexOutOfRangeException extends IndexOutOfBoundsException {

    /**
     * Extends IndexOutOfBoundsException, so handlers of the standard exception also catch this
     * one.
     */
    public IndexOutOfRangeException() {
        super();
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }
}
