package com.zennonex.com.spire.doc.packages;

/** A poly record of 16-bit points: the points. */
public class sprzze {
    /**
     * Starts as an empty array, so callers can loop over it without a null check.
     */
    public sprape[] spr_ = new sprape[0];
}
