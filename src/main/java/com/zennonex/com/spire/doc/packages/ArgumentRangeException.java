package com.zennonex.com.spire.doc.packages;

/** An argument outside the values allowed: the first argument names the parameter. */
public class ArgumentRangeException extends ArgumentOutOfRangeException {

    public ArgumentRangeException(String paramName, String message) {
        // Passes the parameter name first, as the base constructor expects.
        super(paramName, message);
    }
}
