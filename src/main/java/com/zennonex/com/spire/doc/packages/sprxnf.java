package com.zennonex.com.spire.doc.packages;

/** The ways a clip combines with the clip before it. */
public enum sprxnf {
    /**
     * Only one combination is defined.
     */
    spr__5
}
