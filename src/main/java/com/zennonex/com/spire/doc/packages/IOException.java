package com.zennonex.com.spire.doc.packages;

/** Thrown when an input or output operation fails. */
public class IOException extends FileIOException {

    public IOException(String message) {
        super(message);
    }
}
