package com.zennonex.com.spire.doc.packages;

/** Thrown when something read-only is changed. */
public class ReadOnlyException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public ReadOnlyException(String message) {
        super(message);
    }
}
