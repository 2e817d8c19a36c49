package com.zennonex.com.spire.doc.packages;

/** Thrown when a file that is needed does not exist. */
public class FileNotFoundError extends FileIOException {

    private final String fileName;

    public FileNotFoundError() {
        super();
        // Only the constructor taking a file name records one; every other leaves getFileName
        // null.
        this.fileName = null;
    }

    public FileNotFoundError(String message) {
        super(message);
        this.fileName = null;
    }

    public FileNotFoundError(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    public FileNotFoundError(String message, Throwable cause) {
        super(message, cause);
        this.fileName = null;
    }

    /** The name of the file that was not found, or null. */
    public String getFileName() {
        return fileName;
    }
}
