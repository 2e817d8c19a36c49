package com.zennonex.com.spire.doc.packages;

/** A run of nodes at one end of a line (the trailing white space, the leading marks). */
public class LineItem {
    /**
     * The node count is fixed when the run is made.
     */
    private final int count;

    public LineItem(int count) {
        this.count = count;
    }

    /** The number of nodes in the run. */
    public int getCount() {
        return count;
    }
}
