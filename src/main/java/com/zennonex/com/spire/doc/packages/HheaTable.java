package com.zennonex.com.spire.doc.packages;

/** The horizontal header table (hhea) as read field by field. */
public class HheaTable {
    public float version;
    public short ascender;
    public short descender;
    public short lineGap;
    public int advanceWidthMax;
    public short minLeftSideBearing;
    public short minRightSideBearing;
    public short xMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short metricDataFormat;
    public int numberOfHMetrics;
}
