package com.zennonex.com.spire.doc.packages;

/** The setting of a toggled character property. */
public enum spreoba {
    /**
     * The only constant, so its ordinal is 0.
     */
    spr_
}
