package com.zennonex.com.spire.doc.packages;

/** Kinds of the warnings a metafile player reports. */
public final class sprkgo {
    /** Something the output loses: a feature drawn in part or not at all. */
    public static final int spr_ = 0;
    /** A record the player skips. */
    public static final int spr__6 = 6;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private sprkgo() {
    }
}
