package com.zennonex.com.spire.doc.packages;

/** Thrown when a JPEG cannot be encoded as asked. */
public class InvalidOptionsException extends JpegException {

    /**
     * Handlers for JpegException also catch this, as its subclass.
     */
    public InvalidOptionsException(String message) {
        super(message);
    }
}
