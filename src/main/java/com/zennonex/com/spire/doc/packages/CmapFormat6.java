package com.zennonex.com.spire.doc.packages;

/** A cmap subtable of format 6 (trimmed table mapping). */
public class CmapFormat6 {
    public int format;
    public int length;
    public int language;
    /**
     * Codes firstCode to firstCode + entryCount - 1 each map to one glyph.
     */
    public int firstCode;
    public int entryCount;
}
