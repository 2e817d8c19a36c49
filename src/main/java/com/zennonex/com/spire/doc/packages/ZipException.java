package com.zennonex.com.spire.doc.packages;

/** A ZIP archive or entry that cannot be read. */
public class ZipException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public ZipException(String message) {
        super(message);
    }
}
