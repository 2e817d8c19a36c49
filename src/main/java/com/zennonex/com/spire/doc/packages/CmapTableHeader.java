package com.zennonex.com.spire.doc.packages;

/** The header of the cmap table: version and number of subtables. */
public class CmapTableHeader {
    public int version;
    /**
     * The number of directory entries that follow the header.
     */
    public int numTables;
}
