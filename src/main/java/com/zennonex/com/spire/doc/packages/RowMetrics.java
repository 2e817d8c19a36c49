package com.zennonex.com.spire.doc.packages;

/** Measures of laid-out table rows. */
public class RowMetrics {

    /** The height the row takes with the spacing between cells. */
    public static int getRowSpacing(LayoutRow row) {
        return row.getHeight() + row.getCellSpacing();
    }

    /** The width of the table: the cells of its first row with the spacing between them. */
    public static int computeTableWidth(LayoutTable table) {
        // A null table, or one without a first row, has width 0.
        LayoutRow first = table == null ? null : table.getFirstRowRef();
        if (first == null) {
            return 0;
        }
        int width = 0;
        // Walks siblings until the first node that is not a cell, adding spacing after every cell.
        // For example, cells of 100 and 200 with spacing 5 give 310.
        for (LayoutNode cell = first.firstCell(); cell instanceof LayoutCell; cell = cell.nextItem()) {
            width += ((LayoutCell) cell).getWidth() + first.getCellSpacing();
        }
        return width;
    }

    /** The room between the right edge of the row and the right edge of its parent. */
    public static int computeRowOffset(LayoutRow row) {
        if (!(row.getParentNode() instanceof LayoutContainer)) {
            return 0;
        }
        LayoutContainer parent = (LayoutContainer) row.getParentNode();
        // Clamped at 0 when the row reaches past its parent. For example, a parent of 500 with a
        // row at 20 of width 450 gives 30.
        return Math.max(0, parent.getWidth() - (row.getX() + row.getWidth()));
    }

    /** Where the row starts: below the node before it, or at the top of its parent. */
    public static int computeRowTop(LayoutRow row) {
        LayoutNode previous = row.previousItem();
        // Without a previous node the row starts at 0, relative to its parent.
        return previous == null ? 0 : previous.getBottom();
    }

    /** The height inside the row, between its spacing above and below. */
    public static int getRowWidth(LayoutRow row) {
        // Clamped at 0. For example, height 40 with spacing 5 above and 3 below gives 32.
        return Math.max(0, row.getHeight() - row.getTopSpacing() - row.getBottomSpacing());
    }
}
