package com.zennonex.com.spire.doc.packages;

/** The move-to record: the point. */
public class spryff {
    /**
     * Starts as a new point rather than null.
     */
    public sprane spr__2 = new sprane();
}
