package com.zennonex.com.spire.doc.packages;

/** Sources of the warnings of the metafile players. */
public final class spryjo {
    /** The metafile player. */
    public static final int spr__ = 1;

    /**
     * Holds constants only; it is never instantiated.
     */
    private spryjo() {
    }
}
