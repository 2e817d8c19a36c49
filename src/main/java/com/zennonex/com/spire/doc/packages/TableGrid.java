package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * The grid of a detected table: the x of its column edges (ascending) and the y of its row edges
 * (descending).
 */
public class TableGrid {
    private final List<Float> columnBoundaries;
    private final List<Float> rowBoundaries;

    /**
     * The lists are kept as given, so callers must supply column x ascending and row y descending.
     */
    public TableGrid(List<Float> columnBoundaries, List<Float> rowBoundaries) {
        this.columnBoundaries = columnBoundaries;
        this.rowBoundaries = rowBoundaries;
    }

    public List<Float> getColumnBoundaries() {
        return columnBoundaries;
    }

    public List<Float> getRowBoundaries() {
        return rowBoundaries;
    }
}
