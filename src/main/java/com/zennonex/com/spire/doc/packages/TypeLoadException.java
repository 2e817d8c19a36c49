package com.zennonex.com.spire.doc.packages;

/** Thrown when a type cannot be found or loaded. */
public class TypeLoadException extends RuntimeException {

    /**
     * Only a message is kept. No cause is attached.
     */
    public TypeLoadException(String message) {
        super(message);
    }
}
