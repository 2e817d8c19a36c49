package com.zennonex.com.spire.doc.packages;

/** File helpers. */
public final class FileHelper {
    private FileHelper() {
    }

    /** Creates (or replaces) the file and opens it for writing text. */
    public static TextFileWriter openWriter(String fileName) {
        // The caller owns the writer and must close it to release the file.
        return new TextFileWriter(fileName);
    }
}
