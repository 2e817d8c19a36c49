package com.zennonex.com.spire.doc.packages;

/** File format versions (nFib) of Word binary documents. */
public enum sprwkba {
    /** Word 97. */
    spr__13(0xC1);

    private final int value;

    sprwkba(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
