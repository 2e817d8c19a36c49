package com.zennonex.com.spire.doc.packages;

/** A piece of the piece table: a run of characters stored together in the WordDocument stream. */
public class sprsfba {

    /** True when the piece's characters are UTF-16; false when they take one byte each. */
    public boolean spr_;

    /** The stream offset of the piece's first character. */
    public int spr__2;

    private final sprboaa range;
    private final int prm;

    /**
     * cpStart and cpLength are character positions, while fileOffset is a byte offset in the
     * stream. Each character takes one byte when unicode is false and two when it is true.
     */
    public sprsfba(int cpStart, int cpLength, int fileOffset, boolean unicode, int prm) {
        this.range = new sprboaa(cpStart, cpLength);
        this.spr__2 = fileOffset;
        this.spr_ = unicode;
        this.prm = prm;
    }

    /** The character positions the piece covers. */
    public sprboaa spr_____19714() {
        return range;
    }

    /** The property modifier (Prm) that applies to the piece's text. */
    public int spr_____19715() {
        return prm;
    }
}
