package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

/** A block laid out as a whole: a paragraph, or a table row (kind 21595) with its column grid. */
public class LayoutRange extends DocumentRange {
    /** The kind of a table row range. */
    public static final int ROW = 21595;
    /** The kind of a paragraph range. */
    public static final int PARAGRAPH = 21577;

    private final Grid grid;

    public LayoutRange(int kind, DocumentObject node, Grid grid) {
        super(kind, node);
        // The grid is kept as given and never checked, so it may be null.
        this.grid = grid;
    }

    /** The column grid of a row (no columns for a paragraph). */
    public Grid getGrid() {
        return grid;
    }

    /** The column grid of a table row. */
    public static final class Grid {
        private final int columnCount;
        private final boolean autoWidth;

        public Grid(int columnCount, boolean autoWidth) {
            this.columnCount = columnCount;
            this.autoWidth = autoWidth;
        }

        public int getColumnCount() {
            return columnCount;
        }

        /** Whether the widths of the columns are worked out from their content. */
        public boolean hasAutoWidth() {
            return autoWidth;
        }
    }
}
