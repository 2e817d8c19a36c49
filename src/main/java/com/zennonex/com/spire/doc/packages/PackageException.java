package com.zennonex.com.spire.doc.packages;

/** A signed package request that cannot be built. */
public class PackageException extends Exception {

    /**
     * A checked exception, so callers must handle it or declare it.
     */
    public PackageException(String message) {
        super(message);
    }

    public PackageException(String message, Throwable cause) {
        super(message, cause);
    }
}
