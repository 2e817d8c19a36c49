package com.zennonex.com.spire.doc.packages;

/** Pen styles of a metafile pen. */
public enum sprcwe {
    /**
     * Each value equals the constant's position, 0 to 6.
     */
    spr__14(0),
    DASH(1),
    DOT(2),
    DASH_DOT(3),
    DASH_DOT_DOT(4),
    NULL(5),
    INSIDE_FRAME(6);

    private final int value;

    sprcwe(int value) {
        this.value = value;
    }

    /** The value. */
    public int spr____116() {
        return value;
    }
}
