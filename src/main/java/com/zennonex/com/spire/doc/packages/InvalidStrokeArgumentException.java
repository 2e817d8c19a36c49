package com.zennonex.com.spire.doc.packages;

/** Thrown when an argument given for a stroke or measurement is not valid. */
public class InvalidStrokeArgumentException extends RuntimeException {

    /**
     * Extends RuntimeException, not IllegalArgumentException, so handlers for the latter do not
     * catch it.
     */
    public InvalidStrokeArgumentException(String message) {
        super(message);
    }
}
