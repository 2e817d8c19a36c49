package com.zennonex.com.spire.doc.packages;

/** A size: width (spr_) and height (spr__2). */
public class sprwme {
    /**
     * Both fields are public and start at 0.
     */
    public int spr_;
    public int spr__2;
}
