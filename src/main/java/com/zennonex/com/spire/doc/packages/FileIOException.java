/*
 * Unchecked exception for failed file or stream operations; FileUtil and FileWriter wrap each
 * IOException they catch in it, keeping it as the cause.
 */
package com.zennonex.com.spire.doc.packages;

/** Thrown when a file or stream operation fails. */
public class FileIOException extends RuntimeException {

    public FileIOException() {
        super();
    }

    public FileIOException(String message) {
        super(message);
    }

    public FileIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public FileIOException(Throwable cause) {
        super(cause);
    }
}
