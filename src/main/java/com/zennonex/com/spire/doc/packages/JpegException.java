package com.zennonex.com.spire.doc.packages;

/** Thrown when a JPEG cannot be encoded as asked. */
public class JpegException extends RuntimeException {

    /**
     * Unchecked, so encoder methods need not declare it.
     */
    public JpegException(String message) {
        super(message);
    }
}
