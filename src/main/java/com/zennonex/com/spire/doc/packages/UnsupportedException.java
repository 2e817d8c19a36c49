package com.zennonex.com.spire.doc.packages;

/** An operation on content that is not supported. */
public class UnsupportedException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public UnsupportedException(String message) {
        super(message);
    }
}
