package com.zennonex.com.spire.doc.packages;

/** File format versions (nFib) of binary word processing documents. */
public enum sprwkba {
    /** The first version of the 97 binary format. */
    spr__13(0xC1);

    private final int value;

    sprwkba(int value) {
        this.value = value;
    }

    /**
     * The nFib as stored in the file, for example 0xC1 (193).
     */
    public int getValue() {
        return value;
    }
}
