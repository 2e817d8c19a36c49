package com.zennonex.com.spire.doc.packages;

/** A cmap subtable of format 0 (byte encoding). */
public class CmapFormat0 {
    /**
     * Values of the subtable header, each an unsigned 16-bit number.
     */
    public int length;
    public int language;
    public int version;
}
