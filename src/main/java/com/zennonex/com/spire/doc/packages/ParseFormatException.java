package com.zennonex.com.spire.doc.packages;

/** Thrown when a string does not have the form a parser expects. */
public class ParseFormatException extends FontException {

    public ParseFormatException(String message) {
        // The message is passed on as it is.
        super(message);
    }
}
