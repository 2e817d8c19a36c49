package com.zennonex.com.spire.doc.packages;

/** Thrown when pixels cannot be read or written. */
public class RasterException extends RuntimeException {

    public RasterException(String message) {
        // Unchecked, so callers need not declare it.
        super(message);
    }
}
