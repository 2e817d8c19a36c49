package com.zennonex.com.spire.doc.packages;

/** Thrown when processing an image or a page fails. */
public class ProcessingException extends RuntimeException {

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
