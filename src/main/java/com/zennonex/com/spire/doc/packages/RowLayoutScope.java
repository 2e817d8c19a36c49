package com.zennonex.com.spire.doc.packages;

/**
 * Watches one layout pass of a row and tells how it ended: 1 when the row is laid out, 2 when it
 * is still pending and must be laid out again.
 */
public class RowLayoutScope {
    private final LayoutRow row;

    public RowLayoutScope(LayoutRow row) {
        this.row = row;
    }

    public int getResult() {
        // A row that is laid out but still pending counts as 2, so it is laid out again.
        return row.isLaidOut() && !row.isPending() ? 1 : 2;
    }
}
