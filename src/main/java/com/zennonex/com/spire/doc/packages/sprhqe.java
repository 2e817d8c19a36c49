package com.zennonex.com.spire.doc.packages;

/** Point types of a metafile poly-draw record: close figure, line to, Bezier to, move to. */
public enum sprhqe {
    /**
     * These are the codes the record stores: 1 close figure, 2 line to, 4 Bezier to, 6 move to.
     */
    spr__5(1),
    spr_(2),
    spr__(4),
    MOVE_TO(6);

    private final int value;

    sprhqe(int value) {
        this.value = value;
    }

    /** The value. */
    public int spr____116() {
        return value;
    }
}
