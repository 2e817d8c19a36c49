package com.zennonex.com.spire.doc.packages;

/** The font header table (head). */
public class HeadTable {
    public float version;
    public float fontRevision;
    public long checksumAdjustment;
    public long magicNumber;
    public int flags;
    public int unitsPerEm;
    public long created;
    public long modified;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public int macStyle;
    public int lowestRecPPEM;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public short glyphDataFormat;
}
