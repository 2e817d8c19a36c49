package com.zennonex.com.spire.doc.packages;

/** A colour record: the colour reference. */
public class sprrbf {
    /**
     * Zero until a reader sets it.
     */
    public int spr__2;
}
