package com.zennonex.com.spire.doc.packages;

/** Thrown on a division by zero. */
public class DivideByZeroException extends ArithmeticException {

    /**
     * Extends ArithmeticException, so handlers of that type also catch it.
     */
    public DivideByZeroException() {
        super();
    }

    public DivideByZeroException(String message) {
        super(message);
    }
}
