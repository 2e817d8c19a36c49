package com.zennonex.com.spire.doc.packages;

/** A barcode to encode: its text and whether text that cannot be encoded is refused. */
public class sprwhz {

    private final String spr__1;
    private final boolean spr__2;

    public sprwhz(String text, boolean strict) {
        this.spr__1 = text;
        this.spr__2 = strict;
    }

    /** The text. */
    public String spr___1010() {
        return spr__1;
    }

    /** Whether text with characters that cannot be encoded is refused. */
    public boolean spr_____22859() {
        return spr__2;
    }
}
