package com.zennonex.com.spire.doc.packages;

/** Thrown when a string does not have the format a parser expects. */
public class FormatException extends RuntimeException {

    /**
     * Unchecked, so parsers can throw it without declaring it.
     */
    public FormatException() {
        super();
    }

    public FormatException(String message) {
        super(message);
    }

    public FormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public FormatException(Throwable cause) {
        super(cause);
    }
}
