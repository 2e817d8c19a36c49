package com.zennonex.com.spire.doc.packages;

/** Thrown when a document cannot be converted. */
public class ConversionException extends RuntimeException {

    /**
     * The exception is unchecked, so methods that throw it need not declare it.
     */
    public ConversionException(String message) {
        super(message);
    }
}
