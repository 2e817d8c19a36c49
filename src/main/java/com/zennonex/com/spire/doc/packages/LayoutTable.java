package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A laid-out table: its rows, its cells and its settings. */
public class LayoutTable {
    private final LayoutDocument document;
    private final Properties properties = new Properties();
    /**
     * Rows and cells are kept apart: addRow adds no cells and addCell touches no row.
     */
    private final List<LayoutRow> rows = new ArrayList<LayoutRow>();
    private final List<CellNode> cells = new ArrayList<CellNode>();
    private LayoutTable nextTable;

    public LayoutTable(LayoutDocument document) {
        this.document = document;
    }

    /** The document the table is laid out in. */
    public LayoutDocument getDocumentRef() {
        return document;
    }

    /** The settings of the table. */
    public Properties getSection() {
        return properties;
    }

    /** The table itself. */
    public LayoutTable getTable() {
        // Returns the table itself, so code that asks a table for its table gets this one.
        return this;
    }

    public LayoutTable getNextTable() {
        return nextTable;
    }

    public void setNextTable(LayoutTable value) {
        nextTable = value;
    }

    /** Adds a row at the end of the table. */
    public void addRow(LayoutRow row) {
        rows.add(row);
        // Sets the back link to the table that isFirstInTable relies on; a row added twice is held
        // twice.
        row.setTable(this);
    }

    public LayoutRow getFirstRowRef() {
        // Null when the table has no row, which makes isFirstInTable false for every row.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public LayoutRow getLastRowRef() {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** Adds a cell of the table, linking it after the last one. */
    public void addCell(CellNode cell) {
        // The new cell is linked both ways to the last one before it is appended, so the list and
        // the chain of cells keep the same order; the first cell keeps no previous link.
        if (!cells.isEmpty()) {
            CellNode last = cells.get(cells.size() - 1);
            last.setNext(cell);
            cell.setPrevious(last);
        }
        cells.add(cell);
        cell.setParentNode(this);
    }

    /** The first cell of the table, or null. */
    public CellNode getFirstChild() {
        return cells.isEmpty() ? null : cells.get(0);
    }

    /** Whether a row of the table holds floaters. */
    public boolean hasFloaters() {
        for (LayoutRow row : rows) {
            if (row.hasFloaters()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts {@code next} into the table right after {@code row} (or after {@code after} when given),
     * and into the parent of the row; when {@code chain}, {@code next} goes on with the row.
     */
    public void mergeInto(LayoutRow row, LayoutRow after, LayoutRow next, boolean chain) {
        LayoutRow anchor = after != null ? after : row;
        int index = rows.indexOf(anchor);
        // Goes right after the anchor; if the anchor is not in the table, indexOf gives -1 and
        // next is appended at the end.
        rows.add(index < 0 ? rows.size() : index + 1, next);
        next.setTable(this);
        // The row tree is changed only when the anchor has a parent.
        if (anchor.getParentNode() != null) {
            anchor.getParentNode().insertAfter(next, anchor);
        }
        if (chain) {
            // The chain link is made from row, not from the anchor, so next goes on with row even
            // when it was placed after another row.
            row.linkNext(next);
        }
    }

    /** The settings of a table. */
    public static final class Properties {
        /**
         * By default rows never wrap and heading rows are not repeated.
         */
        private RowWrapMode wrapMode = RowWrapMode.Never;
        private boolean repeatHeader;

        /** Whether text may wrap around the rows of the table. */
        public RowWrapMode getWrapMode() {
            return wrapMode;
        }

        public void setWrapMode(RowWrapMode value) {
            wrapMode = value;
        }

        /** Whether the heading rows are repeated on each page. */
        public boolean isRepeatHeader() {
            return repeatHeader;
        }

        public void setRepeatHeader(boolean value) {
            repeatHeader = value;
        }
    }
}
