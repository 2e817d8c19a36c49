package com.zennonex.com.spire.doc.packages;

/** A record of one size: an extent or origin. */
public class sprjdf {
    /**
     * Starts with a value, so it is set before any record is read.
     */
    public sprwme spr__2 = new sprwme();
}
