package com.zennonex.com.spire.doc.packages;

/** The offset-clip record: the offset. */
public class spraze {
    /**
     * Starts as a point at (0, 0) rather than null.
     */
    public sprane spr__2 = new sprane();
}
