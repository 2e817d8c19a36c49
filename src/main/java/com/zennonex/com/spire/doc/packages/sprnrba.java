package com.zennonex.com.spire.doc.packages;

/** Commands of the customisations of a binary file, by their code. */
public enum sprnrba {
    /** Applies a style. */
    spr__12(12),
    /** A command slot that was allocated but never given a command. */
    spr__139(139);

    /**
     * The code stored in the file, not the ordinal: spr__12 has ordinal 0 but code 12.
     */
    private final int value;

    sprnrba(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
