package com.zennonex.com.spire.doc.packages;

/** A barcode to encode: its text and whether text that cannot be encoded is refused. */
public class sprwhz {

    private final String text;
    private final boolean strict;

    public sprwhz(String text, boolean strict) {
        this.text = text;
        this.strict = strict;
    }

    /** The text. */
    public String spr___1010() {
        return text;
    }

    /** Whether text with characters that cannot be encoded is refused. */
    public boolean spr_____22859() {
        return strict;
    }
}
