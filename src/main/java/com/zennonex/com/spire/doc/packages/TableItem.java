package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * A table found on a page: its box and its rows by row number.
 */
public class TableItem {
    private final Rectangle3 bounds;
    /**
     * Rows are keyed by row number, and the getter returns this live dictionary for callers to
     * fill.
     */
    private final Dictionary<Integer, RowBlock> rowEntries = new Dictionary<Integer, RowBlock>();

    public TableItem(Rectangle3 bounds) {
        this.bounds = bounds;
    }

    public Rectangle3 getBounds() {
        return bounds;
    }

    public Dictionary<Integer, RowBlock> getRowEntries() {
        return rowEntries;
    }
}
