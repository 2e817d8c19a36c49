package com.zennonex.com.spire.doc.packages;

/** Sizes of the table of MIME types by file extension. */
public final class MimeTableSizes {
    /** The number of extensions the table is filled with. */
    private static final int ENTRY_COUNT = 432;

    private MimeTableSizes() {
    }

    /** A capacity that holds all the entries without growing the table. */
    public static int initialCapacity() {
        // Change ENTRY_COUNT together with the entries the table is filled with.
        return ENTRY_COUNT;
    }
}
