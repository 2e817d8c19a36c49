package com.zennonex.com.spire.doc.packages;

/** Thrown when a value cannot be parsed. */
public class sprxcu extends RuntimeException {
    /**
     * No message; the other constructor takes one that says what failed to parse.
     */
    public sprxcu() {
    }

    public sprxcu(String message) {
        super(message);
    }
}
