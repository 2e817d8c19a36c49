package com.zennonex.com.spire.doc.packages;

/** Thrown when ReadOnlyException. */
public class ReadOnlyException extends RuntimeException {

    public ReadOnlyException() {
        super();
    }

    public ReadOnlyException(String message) {
        super(message);
    }

    public ReadOnlyException(String message, Throwable cause) {
        super(message, cause);
    }
}
