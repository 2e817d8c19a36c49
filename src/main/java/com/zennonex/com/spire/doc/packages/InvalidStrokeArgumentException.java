package com.zennonex.com.spire.doc.packages;

/** Thrown when InvalidStrokeArgumentException. */
public class InvalidStrokeArgumentException extends RuntimeException {

    public InvalidStrokeArgumentException() {
        super();
    }

    public InvalidStrokeArgumentException(String message) {
        super(message);
    }

    public InvalidStrokeArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
