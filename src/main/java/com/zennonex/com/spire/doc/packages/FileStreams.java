package com.zennonex.com.spire.doc.packages;

/** Opens file streams. */
public final class FileStreams {

    /**
     * These equal FileMode.Create, FileMode.Open and FileAccess.Read and Write, and must stay
     * equal to them.
     */
    private static final int MODE_CREATE = 2;
    private static final int MODE_OPEN = 3;
    private static final int ACCESS_READ = 1;
    private static final int ACCESS_WRITE = 2;
    private static final int SHARE_READ = 1;

    private FileStreams() {
    }

    /** Opens an existing file for reading. */
    public static FileStream openRead(String path) {
        return new FileStream(path, MODE_OPEN, ACCESS_READ, SHARE_READ);
    }

    /** Creates (or empties) a file and opens it for writing. */
    public static FileStream openWrite(String path) {
        // No share argument here, unlike openRead.
        return new FileStream(path, MODE_CREATE, ACCESS_WRITE);
    }
}
