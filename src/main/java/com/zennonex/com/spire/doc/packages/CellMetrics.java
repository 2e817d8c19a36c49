package com.zennonex.com.spire.doc.packages;

/** Measures of laid-out table cells. */
public class CellMetrics {

    /** The bottom of the cell in the parent of its row; with the row's spacing below when asked. */
    public static int getCellBottom(LayoutCell cell, boolean withSpacing) {
        LayoutRow row = cell.getRow();
        int bottom = cell.getBottom();
        if (row != null) {
            // Without a row, the cell's own bottom is returned and withSpacing has no effect.
            bottom += row.getY();
            if (withSpacing) {
                bottom += row.getBottomSpacing();
            }
        }
        return bottom;
    }

    /** The height the content of the cell needs with its margins, at least its least height. */
    public static int getCellHeight(LayoutCell cell) {
        int content = 0;
        for (LayoutNode node = cell.getContentStart(); node != null; node = node.nextItem()) {
            // The deepest content bottom, measured from the top padding. It starts at 0, so
            // content above the padding never gives a negative height. For example, top padding 5
            // and bottoms 25 and 40 give 35, and with bottom padding 5 the result is 45.
            content = Math.max(content, node.getBottom() - cell.getPaddingTop());
        }
        return Math.max(cell.getPaddingTop() + content + cell.getPaddingBottom(), cell.getMinimumHeight());
    }
}
