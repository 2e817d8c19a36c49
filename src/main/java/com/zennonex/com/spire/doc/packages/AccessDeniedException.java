package com.zennonex.com.spire.doc.packages;

/** Thrown when a file or folder may not be reached. */
public class AccessDeniedException extends FileIOException {

    /**
     * The message is passed to FileIOException unchanged.
     */
    public AccessDeniedException(String message) {
        super(message);
    }
}
