package com.zennonex.com.spire.ms.System.Collections.Generic;

/**
 * Thrown when a key asked of a dictionary is not in it.
 */
public class KeyNotFoundException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public KeyNotFoundException() {
        super();
    }

    public KeyNotFoundException(String message) {
        super(message);
    }
}
