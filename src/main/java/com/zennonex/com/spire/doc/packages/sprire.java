package com.zennonex.com.spire.doc.packages;

/** Settings of the metafile players. */
public final class sprire {
    /**
     * One shared instance, so a change to the flag is seen by every player.
     */
    private static final sprire INSTANCE = new sprire();

    /** Whether the players write what they play to the console. */
    public boolean spr__2;

    private sprire() {
    }

    /** The settings. */
    public static sprire spr___3094() {
        return INSTANCE;
    }
}
