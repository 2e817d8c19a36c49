package com.zennonex.com.spire.doc.packages;

/** A poly record of 32-bit points: the points. */
public class spryef {
    /**
     * Starts empty rather than null, so a record with no points iterates nothing.
     */
    public sprane[] spr__2 = new sprane[0];
}
