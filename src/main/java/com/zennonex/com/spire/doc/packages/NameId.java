package com.zennonex.com.spire.doc.packages;

/** The name ids of the naming table. */
public enum NameId {
    FONT_FAMILY(1),
    FULL_NAME(4),
    POSTSCRIPT_NAME(6);

    /**
     * Records carry these numbers, not the ordinals. The ids 1, 4 and 6 are not consecutive, so
     * compare by getValue.
     */
    private final int value;

    NameId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
