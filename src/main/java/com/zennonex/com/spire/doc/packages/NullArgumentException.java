package com.zennonex.com.spire.doc.packages;

/** Thrown when NullArgumentException. */
public class NullArgumentException extends RuntimeException {

    public NullArgumentException() {
        super();
    }

    public NullArgumentException(String message) {
        super(message);
    }

    public NullArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
