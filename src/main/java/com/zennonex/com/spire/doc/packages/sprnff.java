package com.zennonex.com.spire.doc.packages;

/** A record of one point: an origin. */
public class sprnff {
    /**
     * Created with the record, so the origin starts non-null.
     */
    public sprane spr__2 = new sprane();
}
