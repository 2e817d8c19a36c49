package com.zennonex.com.spire.doc.packages;

/** How a file stream opens its file. */
public final class FileMode {

    /** Makes a new file; fails when the file exists. */
    public static final int CreateNew = 1;
    /** Makes a new file, replacing an existing one. */
    public static final int Create = 2;
    /** Opens an existing file; fails when there is none. */
    public static final int Open = 3;
    /** Opens the file, making it when there is none. */
    public static final int OpenOrCreate = 4;
    /** Opens an existing file and empties it. */
    public static final int Truncate = 5;
    /** Opens or makes the file and writes at its end. */
    public static final int Append = 6;

    /**
     * Constants only. Create and Open match MODE_CREATE and MODE_OPEN in FileStreams, so they must
     * not change apart.
     */
    private FileMode() {
    }
}
