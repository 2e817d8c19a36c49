package com.zennonex.com.spire.doc.packages;

/** A check character found for a barcode text. */
public class sprdfa {

    private final String spr__1;

    public sprdfa(String digit) {
        this.spr__1 = digit;
    }

    /** The check character. */
    public String spr___9101() {
        return spr__1;
    }
}
