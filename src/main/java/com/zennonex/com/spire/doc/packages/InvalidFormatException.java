package com.zennonex.com.spire.doc.packages;

/** Thrown when data is not in the format expected. */
public class InvalidFormatException extends RuntimeException {

    /**
     * Unchecked, so methods throwing it need not declare it.
     */
    public InvalidFormatException(String message) {
        super(message);
    }
}
