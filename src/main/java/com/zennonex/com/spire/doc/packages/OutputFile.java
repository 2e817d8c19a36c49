package com.zennonex.com.spire.doc.packages;

/** The name of a file to be written. */
public class OutputFile {

    private final String path;

    public OutputFile(String path) {
        // Kept as given, so it may be null.
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
