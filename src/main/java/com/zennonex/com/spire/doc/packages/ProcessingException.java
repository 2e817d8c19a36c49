package com.zennonex.com.spire.doc.packages;

/** Thrown when ProcessingException. */
public class ProcessingException extends RuntimeException {

    public ProcessingException() {
        super();
    }

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
