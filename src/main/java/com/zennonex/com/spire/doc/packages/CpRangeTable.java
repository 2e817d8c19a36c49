package com.zennonex.com.spire.doc.packages;

/** Marks that open and close ranges of text: the positions of their starts and of their ends. */
public class CpRangeTable {

    private final int[] starts;
    private final int[] ends;

    /**
     * Both arrays are kept as given and must stay ascending; callers own their contents.
     */
    public CpRangeTable(int[] starts, int[] ends) {
        this.starts = starts;
        this.ends = ends;
    }

    /** The ascending positions where ranges start. */
    public int[] spr_____6134() {
        return starts;
    }

    /** The ascending positions where ranges end. */
    public int[] spr_____6126() {
        return ends;
    }
}
