package com.zennonex.com.spire.doc.packages;

/** Text constants of the metafile players. */
public final class sprlov {
    /** The line separator. */
    public static final String spr__5 = System.lineSeparator();

    /**
     * The separator differs by platform: "\n" on Unix-like systems, "\r\n" on Windows.
     */
    private sprlov() {
    }
}
