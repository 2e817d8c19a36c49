package com.zennonex.com.spire.doc.packages;

/**
 * A laid-out table row: a node holding the cells of the row. A row that is split over pages is a
 * chain of rows, linked through {@link #getNextRow()}.
 */
public class LayoutRow extends LayoutContainer {
    private LayoutTable table;
    private LayoutRow nextRow;
    private LayoutRow previousRow;
    private int topSpacing;
    private int bottomSpacing;
    private int cellSpacing;
    private int leftOffset;
    private int rightOffset;
    private int topOffset;
    private boolean floating;
    private boolean pending;
    private boolean busy;
    private boolean rightToLeft;
    private boolean wrap;

    public LayoutRow() {
        super(TYPE_ROW);
    }

    public LayoutTable getTable() {
        return table;
    }

    public void setTable(LayoutTable value) {
        table = value;
    }

    /** The first cell of the row, or null. */
    public LayoutCell firstCell() {
        // Only a LayoutCell in first place counts; any other node there makes the row look empty
        // and ends every walk over its cells.
        LayoutNode first = firstItem();
        return first instanceof LayoutCell ? (LayoutCell) first : null;
    }

    /** Whether the row holds no cell. */
    public boolean isEmptyCell() {
        return firstCell() == null;
    }

    /** The node that holds the row and the floaters of its story. */
    public LayoutNode getRowProperty() {
        return getParentNode();
    }

    /** The row that holds the cell this row is nested in, or null. */
    public LayoutRow getParentRow() {
        LayoutNode parentNode = getParentNode();
        return parentNode instanceof LayoutCell ? ((LayoutCell) parentNode).getRow() : null;
    }

    public int getTopSpacing() {
        return topSpacing;
    }

    public int getBottomSpacing() {
        return bottomSpacing;
    }

    public int getCellSpacing() {
        return cellSpacing;
    }

    /** Sets the space above and below the cells and between them. */
    public void setSpacing(int top, int bottom, int cells) {
        topSpacing = top;
        bottomSpacing = bottom;
        cellSpacing = cells;
    }

    /** The height the row takes as laid out; text may wrap around it up to there. */
    public int getWrapHeight() {
        // This is the height set by commitLayout, so it is zero before the first commit and after
        // resetRow.
        return getHeight();
    }

    /** The least height of the row: its spacing above and below. */
    public int getMinHeight() {
        // For example 10 above and 5 below give 15, the height commitLayout gives a row whose
        // cells are all empty.
        return topSpacing + bottomSpacing;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public void setLeftOffset(int value) {
        leftOffset = value;
    }

    public int getRightOffset() {
        return rightOffset;
    }

    public void setRightOffset(int value) {
        rightOffset = value;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int value) {
        topOffset = value;
    }

    /** Whether the row floats (text wraps around it). */
    public boolean isFloating() {
        return floating;
    }

    public void setFloating(boolean value) {
        floating = value;
    }

    /** Whether a cell of the row holds floaters. */
    public boolean hasFloaters() {
        // Stops at the first item that is not a cell, the same walk commitLayout makes.
        for (LayoutCell cell = firstCell(); cell != null; cell = nextCell(cell)) {
            if (cell.hasFloaters()) {
                return true;
            }
        }
        return false;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean value) {
        rightToLeft = value;
    }

    /** Whether text wraps around objects in the row. */
    public boolean hasWrap() {
        return wrap;
    }

    public void setWrap(boolean value) {
        wrap = value;
    }

    /** Whether this row starts its table. */
    public boolean isFirstInTable() {
        // Compares the head of this row's chain with the table's first row by identity, so every
        // piece of a split first row counts as first.
        return table != null && table.getFirstRowRef() == getFirstRow();
    }

    /** Whether this row is the first piece of its row chain. */
    public boolean isTopRow() {
        return previousRow == null;
    }

    /** The piece of the row laid out after this one, or null. */
    public LayoutRow getNextRow() {
        return nextRow;
    }

    /** Same as {@link #getNextRow()}. */
    public LayoutRow getNextInChain() {
        return nextRow;
    }

    /** The first piece of the chain of this row. */
    public LayoutRow getFirstRow() {
        // Walks back to the head, so the cost grows with the number of pieces before this one.
        LayoutRow row = this;
        while (row.previousRow != null) {
            row = row.previousRow;
        }
        return row;
    }

    /** Chains {@code next} after this row. */
    public void linkNext(LayoutRow next) {
        // Next takes over the old successor before this row points to it, so no piece is lost:
        // with A then C, A.linkNext(B) gives A, B, C. The old links of next are overwritten
        // without unlinking its former neighbours, so next should belong to no other chain.
        next.nextRow = nextRow;
        if (nextRow != null) {
            nextRow.previousRow = next;
        }
        nextRow = next;
        next.previousRow = this;
    }

    public boolean isPending() {
        return pending;
    }

    public void setLayoutPending(boolean value) {
        pending = value;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean value) {
        busy = value;
    }

    /**
     * Ends the layout of the row: each cell is placed after the one before it, and the row takes the
     * height of its tallest cell with its spacing.
     */
    public void commitLayout() {
        int cellHeight = 0;
        // Cells are placed left to right from leftOffset, each one cellSpacing after the one
        // before: with leftOffset 10, widths 100 and 50 and spacing 4, the cells start at 10 and
        // 114.
        int x = leftOffset;
        for (LayoutCell cell = firstCell(); cell != null; cell = nextCell(cell)) {
            cell.setX(x);
            cell.setY(topSpacing);
            x += cell.getWidth() + cellSpacing;
            cellHeight = Math.max(cellHeight, CellMetrics.getCellHeight(cell));
        }
        // With no cells the height is topSpacing plus bottomSpacing.
        setHeight(topSpacing + cellHeight + bottomSpacing);
        // Clears pending and marks the row as laid out; resetRow undoes only the height and that
        // mark, and leaves pending and the cell positions as they are.
        pending = false;
        setLaidOut(true);
    }

    /** Drops the layout of the row. */
    public void resetRow() {
        setHeight(0);
        setLaidOut(false);
    }

    /**
     * Returns null at the first item that is not a cell, which ends the loops over cells.
     */
    private static LayoutCell nextCell(LayoutCell cell) {
        LayoutNode next = cell.nextItem();
        return next instanceof LayoutCell ? (LayoutCell) next : null;
    }
}
