package com.zennonex.com.spire.doc.packages;

/** Thrown when an operation is not supported, such as changing a read-only culture. */
public class UnsupportedLanguageException extends RuntimeException {
    /**
     * Leaves the message null.
     */
    public UnsupportedLanguageException() {
    }

    public UnsupportedLanguageException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying cause for the stack trace.
     */
    public UnsupportedLanguageException(String message, Throwable cause) {
        super(message, cause);
    }
}
