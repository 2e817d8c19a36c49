package com.zennonex.com.spire.doc.packages;

/** Thrown when an argument does not belong to the object it is passed to. */
public class ArgumentMismatchException extends ArgumentException {

    public ArgumentMismatchException(String paramName, String message) {
        // The parameter name comes first here and is swapped into the base order.
        super(message, paramName);
    }
}
