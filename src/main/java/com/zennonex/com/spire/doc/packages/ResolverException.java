package com.zennonex.com.spire.doc.packages;

/** Thrown when a function is given arguments it does not take. */
public class ResolverException extends RuntimeException {

    public ResolverException(String message) {
        // The message names the arguments that were refused.
        super(message);
    }
}
