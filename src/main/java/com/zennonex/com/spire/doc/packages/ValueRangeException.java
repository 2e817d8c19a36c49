package com.zennonex.com.spire.doc.packages;

/** Thrown when an argument lies outside the values a culture's names are kept for. */
public class ValueRangeException extends ArgumentOutOfRangeException {

    public ValueRangeException() {
        super();
    }

    /**
     * Keeps the parameter name and the value given; the base constructor's third argument is
     * passed as null.
     */
    public ValueRangeException(String paramName, String actualValue) {
        super(paramName, actualValue, null);
    }
}
