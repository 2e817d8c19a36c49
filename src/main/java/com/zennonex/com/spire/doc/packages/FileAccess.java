package com.zennonex.com.spire.doc.packages;

/** What a file stream may do with its file. */
public final class FileAccess {

    public static final int Read = 1;
    public static final int Write = 2;
    /**
     * ReadWrite is Read | Write, 1 | 2 = 3, so the values work as bit flags.
     */
    public static final int ReadWrite = 3;

    private FileAccess() {
    }
}
