package com.zennonex.com.spire.doc.packages;

/** Thrown when font data or a formatted value cannot be read. */
public class FontException extends RuntimeException {

    public FontException() {
        super();
    }

    public FontException(String message) {
        super(message);
    }

    /**
     * Keeps the cause so the underlying failure stays in the stack trace.
     */
    public FontException(String message, Throwable cause) {
        super(message, cause);
    }

    public FontException(Throwable cause) {
        super(cause);
    }
}
