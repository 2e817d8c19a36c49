package com.zennonex.com.spire.doc.packages;

/** Compatibility modes: the version of the word processor a document's layout follows. */
public enum sprbcx {
    /** The mode of a file that names no known mode. */
    spr__16(12),
    spr__5(14),
    spr__11(15);

    private final int value;

    /**
     * getValue gives this number; spr__16's 12 also stands for an unknown mode.
     */
    sprbcx(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
