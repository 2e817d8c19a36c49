package com.zennonex.com.spire.doc.packages;

/** Thrown when a character index lies outside a string. */
public class CharIndexException extends IndexOutOfBoundsException {

    /**
     * No message; the failing index is not recorded.
     */
    public CharIndexException() {
        super();
    }
}
