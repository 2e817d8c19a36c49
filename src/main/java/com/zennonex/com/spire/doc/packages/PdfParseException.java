package com.zennonex.com.spire.doc.packages;

/** Thrown when a PDF object does not have the form it must have. */
public class PdfParseException extends RuntimeException {

    /**
     * Unchecked, so parsing code need not declare it.
     */
    public PdfParseException(String message) {
        super(message);
    }
}
