package com.zennonex.com.spire.doc.packages;

/** The paint-region record: the region data. */
public class spruff {
    /**
     * Starts with fresh region data rather than null.
     */
    public sprodf.RegionData spr_ = new sprodf.RegionData();
}
