package com.zennonex.com.spire.doc.packages;

/** An entry of the cmap table directory: platform, encoding and offset of a subtable. */
public class CmapSubtable {
    public int platformId;
    public int encodingId;
    /**
     * Counts from the start of the cmap table; long holds the unsigned 32-bit value.
     */
    public long offset;
}
