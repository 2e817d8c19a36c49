package com.zennonex.com.spire.doc.packages;

/** A part of a package that cannot be used. */
public class ResourceException extends RuntimeException {
    public ResourceException(String message) {
        super(message);
    }
}
