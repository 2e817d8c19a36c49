package com.zennonex.com.spire.doc.packages;

/**
 * A header table of a font: the vertical header (vhea) values as read, and the units per em of the
 * font header.
 */
public class HeaderTable {
    public float version;
    public short ascent;
    public short descent;
    public short lineGap;
    public short advanceHeightMax;
    public short minTop;
    public short minBottom;
    public short yMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short reserved1;
    public short reserved2;
    public short metricDataFormat;
    public short reserved3;
    public short reserved4;
    /**
     * The number of vertical metrics that carry their own advance height.
     */
    public short numOfLongVerMetrics;
    /**
     * Comes from the font header, not from vhea; the fields above follow the vhea order.
     */
    public int unitsPerEm;

    /** The number of font units per em (from 16 to 16384). */
    public int getUnitsPerEm() {
        return unitsPerEm;
    }
}
