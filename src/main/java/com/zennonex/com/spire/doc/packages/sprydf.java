package com.zennonex.com.spire.doc.packages;

/** A bitmap information header: its width and height. */
public class sprydf {
    /**
     * Both fields start at zero until the header is read.
     */
    public int spr__3;
    public int spr__5;
}
