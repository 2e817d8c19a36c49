package com.zennonex.com.spire.doc.packages;

/** A check character found for a barcode text. */
public class sprdfa {

    /**
     * Kept exactly as given, null included.
     */
    private final String digit;

    public sprdfa(String digit) {
        this.digit = digit;
    }

    /** The check character. */
    public String spr___9101() {
        return digit;
    }
}
