package com.zennonex.com.spire.doc.packages;

/** The fill-region record: the region data and the brush index. */
public class sprldf {
    /**
     * Starts as an empty region, never null; the brush index starts at 0.
     */
    public sprodf.RegionData spr_ = new sprodf.RegionData();
    public int spr__6;
}
