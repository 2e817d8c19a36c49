package com.zennonex.com.spire.doc.packages;

/** The grid-fitting and scan-conversion procedure table (gasp) header. */
public class GaspTable {
    public int version;
    /**
     * Held as a signed short, so a count above 32767 reads as negative.
     */
    public short numRanges;
}
