package com.zennonex.com.spire.doc.packages;

/** Finds the items laid out in columns. */
public class ColumnLookup {

    /** The first item of the column, or, when it has none, the first item of its container; or null. */
    public static ColumnItem findItem(Column column) {
        // The column's own item wins; the container's first item is used only when the column has
        // none, and null comes back when there is no container either.
        if (column.getItem() != null) {
            return column.getItem();
        }
        return column.getContainer() != null ? column.getContainer().getFirstItem() : null;
    }

    /** The top of the frame on its page: its place added to the places of the nodes above it. */
    public static int getTop(ColumnFrame frame) {
        int top = 0;
        // Adds getY of the frame and of every node above it up to the root; a frame at 10 in a
        // node at 200 gives 210.
        for (LayoutNode node = frame; node != null; node = node.getParent()) {
            top += node.getY();
        }
        return top;
    }

    /** Whether the frame is fixed on the page rather than in the flow of its story. */
    public static boolean isFixed(ColumnFrame frame) {
        return frame.isFixed();
    }
}
