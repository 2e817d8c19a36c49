package com.zennonex.com.spire.doc.packages;

/** Settles a column whose content runs on into the next column. */
public class ColumnOverlapResolver {

    /**
     * The next column takes over the flow of the column: it follows the column's leader and starts
     * below the height the column's content takes.
     */
    public static void resolveOverlap(Column column, Column next, int height) {
        // The leader is handed over before the offset test, so the next column takes it even when
        // it is on another page.
        next.setOwnerLeader(column.getOwnerLeader());
        int offset = column.getOffset() + height;
        // The next column only ever moves down, and only on the same page: a column at 100 whose
        // content is 50 high pushes a next column at 120 to 150.
        if (next.getPage() == column.getPage() && next.getOffset() < offset) {
            next.setOffset(offset);
        }
    }
}
