package com.zennonex.com.spire.doc.packages;

import java.util.Iterator;

/** Lays out the content of table cells. */
public class CellLayouter {

    /** Drops the layout of the cell: its height and the space set above its content. */
    public static void clearCell(LayoutCell cell) {
        // Unlike resetCell, this also clears the flag and the height, so the next layoutCell runs
        // in full. Content nodes keep their own state.
        cell.setLaidOut(false);
        cell.setLayoutHeight(0);
        cell.setHeight(0);
    }

    /** Drops the vertical alignment of the cell; when {@code deep}, also the layout of its content. */
    public static void resetCell(LayoutCell cell, boolean deep) {
        // The laid-out flag stays set, so layoutCell still skips this cell unless asked to
        // relayout.
        cell.setLayoutHeight(0);
        if (deep) {
            for (LayoutNode node = cell.getContentStart(); node != null; node = node.nextItem()) {
                node.setLaidOut(false);
            }
        }
    }

    /**
     * Stacks the content of the cell from its top margin down, and gives the cell the height of its
     * content with its margins (at least its least height). A cell already laid out is left as it
     * is unless {@code relayout}.
     */
    public static void layoutCell(LayoutCell cell, boolean relayout) {
        // Without relayout, the height and node positions from the earlier run are kept.
        if (cell.isLaidOut() && !relayout) {
            return;
        }
        // For example, with top padding 5 and nodes 10 and 20 tall, the nodes go at y 5 and 15 and
        // y ends at 35. Bottom padding 5 then gives a height of 40 unless the least height is
        // larger.
        int y = cell.getPaddingTop();
        for (LayoutNode node = cell.getContentStart(); node != null; node = node.nextItem()) {
            node.setY(y);
            y += node.getHeight();
        }
        cell.setHeight(Math.max(y + cell.getPaddingBottom(), cell.getMinimumHeight()));
        cell.setLaidOut(true);
    }

    /**
     * Finds the pieces a vertically merged cell is laid out in: the first piece of the cell the
     * merge starts at (the cell itself when {@code fromCell}) into {@code first[0]}, and the last
     * piece of the cell the merge ends at into {@code last[0]}.
     */
    public static void splitCellsInto(LayoutCell cell, boolean fromCell, LayoutCell[] first, LayoutCell[] last) {
        CellNode top = cell.getNode();
        // A cell without a node counts as a merge of one piece, itself.
        if (top == null) {
            first[0] = cell;
            last[0] = cell;
            return;
        }
        if (!fromCell) {
            // Walks back while each cell is flagged as merged, to reach the cell where the merge
            // starts.
            while (top.getPreviousNode() != null) {
                top = top.getPreviousNode();
            }
        }
        CellNode bottom = top;
        // Follows next only while the next cell is flagged as merged, to reach the cell where the
        // merge ends.
        while (bottom.getNextMerged() != null) {
            bottom = bottom.getNextMerged();
        }
        // Falls back to the given cell when the start cell has no pieces.
        first[0] = fromCell || top.getFirstChild() == null ? cell : top.getFirstChild();
        last[0] = bottom.getLastNode() == null ? cell : bottom.getLastNode();
    }

    /**
     * Takes out of the cell the floaters that start below the break height (less the cell
     * spacing): they go on with the part of the row after the break.
     */
    public static void adjustCellFloaters(LayoutCell cell, int height, int cellSpacing) {
        FloaterList floaters = cell.getChildList(false);
        // Without a floater list there is nothing to move.
        if (floaters == null) {
            return;
        }
        for (Iterator<Floater> it = floaters.iterator(); it.hasNext(); ) {
            // For example, with height 100 and spacing 4, floaters starting at y 96 or lower down
            // are removed.
            if (it.next().getBounds().getY() >= height - cellSpacing) {
                // Removing through the iterator avoids a ConcurrentModificationException.
                it.remove();
            }
        }
    }
}
