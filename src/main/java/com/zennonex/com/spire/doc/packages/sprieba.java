package com.zennonex.com.spire.doc.packages;

/** The table properties of a paragraph: its table depth and whether it ends a table row. */
public class sprieba {

    /** The table nesting depth: 0 outside tables. */
    public int spr_;

    private boolean rowEnd;

    public sprieba() {
    }

    /**
     * Builds the properties from a depth (0 outside tables) and whether the mark ends a row.
     */
    public sprieba(int depth, boolean rowEnd) {
        this.spr_ = depth;
        this.rowEnd = rowEnd;
    }

    /** True when the paragraph mark ends a table row (fTtp or fInnerTtp). */
    public boolean spr_____12505() {
        return rowEnd;
    }
}
