package com.zennonex.com.spire.doc.packages;

/** Thrown when a value does not fit the target numeric type. */
public class OverflowException extends ArithmeticException {

    /**
     * Extends ArithmeticException, so handlers for that type also catch this one.
     */
    public OverflowException() {
        super();
    }

    public OverflowException(String message) {
        super(message);
    }
}
