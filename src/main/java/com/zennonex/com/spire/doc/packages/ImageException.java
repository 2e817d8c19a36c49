package com.zennonex.com.spire.doc.packages;

/** Thrown when an image cannot be read, drawn or written. */
public class ImageException extends RuntimeException {

    public ImageException(String message) {
        super(message);
    }

    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
