package com.zennonex.com.spire.doc.packages;

/** The index to location table: the offset of each glyph in the glyf table. */
public class LocaTable {
    public long[] offsets;
}
