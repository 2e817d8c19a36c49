package com.zennonex.com.spire.doc.packages;

/** Thrown when InvalidFormatException. */
public class InvalidFormatException extends RuntimeException {

    public InvalidFormatException() {
        super();
    }

    public InvalidFormatException(String message) {
        super(message);
    }

    public InvalidFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
