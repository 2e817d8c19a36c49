package com.zennonex.com.spire.doc.packages;

/** The subroutines of a Type 1 font. */
public class sprzij {
    /**
     * Starts empty, not null, for a font with no subroutines.
     */
    public sprplj[] spr__2 = new sprplj[0];
}
