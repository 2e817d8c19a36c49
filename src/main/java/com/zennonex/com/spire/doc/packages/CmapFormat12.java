package com.zennonex.com.spire.doc.packages;

/** A cmap subtable of format 12 (segmented coverage). */
public class CmapFormat12 {
    public int format;
    /**
     * long holds the unsigned 32-bit values without going negative.
     */
    public long length;
    public long language;
    public long numGroups;
}
