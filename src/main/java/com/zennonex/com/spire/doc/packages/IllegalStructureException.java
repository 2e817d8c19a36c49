package com.zennonex.com.spire.doc.packages;

/** Raised when a token tree holds a token where none of its kind may stand. */
public class IllegalStructureException extends RuntimeException {
    public IllegalStructureException(String message) {
        super(message);
    }
}
