package com.zennonex.com.spire.doc.packages;

import java.io.File;

/** A file path, checked to hold no characters that paths may not hold. */
public class FileInfo {
    private final File file;

    public FileInfo(String fileName) {
        // checkPath runs first, so a bad name fails here before any File is made.
        this.file = new File(DirectoryPath.checkPath(fileName));
    }

    public String getName() {
        return file.getName();
    }

    public boolean exists() {
        // Uses isFile, so a directory of that name counts as not existing.
        return file.isFile();
    }
}
