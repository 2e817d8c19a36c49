package com.zennonex.com.spire.doc.packages;

/** A horizontal metric of the hmtx table: advance width and left side bearing. */
public class HMetric {
    /**
     * advanceWidth is an int, so an unsigned 16-bit width up to 65535 stays positive.
     */
    public int advanceWidth;
    public short leftSideBearing;
}
