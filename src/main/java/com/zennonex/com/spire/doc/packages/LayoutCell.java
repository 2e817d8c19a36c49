package com.zennonex.com.spire.doc.packages;

/**
 * A laid-out piece of a table cell: a child of a row, holding the content boxes of the cell. A cell
 * that runs over several pages has one piece per page, chained through {@link #getNext()}.
 */
public class LayoutCell extends LayoutContainer {
    private final CellNode node;
    /**
     * An inner class that reads this piece's node, so each piece has its own.
     */
    private final Format format = new Format();
    private LayoutCell nextPiece;
    private LayoutCell aboveCell;
    private FloaterList childList;
    private boolean endMarker;
    private int borderWidth;
    private int paddingTop;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;
    /**
     * MIN_VALUE stands for none, so Math.max in getMinimumHeight never raises the content height.
     */
    private int minimumHeight = Integer.MIN_VALUE;
    private int layoutHeight;
    private int rowSpan;

    /** A piece of the given cell; {@code endMarker} for the mark that closes a row. */
    public LayoutCell(CellNode node, boolean endMarker) {
        // TYPE_CELL, 16.
        super(TYPE_CELL);
        this.node = node;
        this.endMarker = endMarker;
    }

    public CellNode getNode() {
        return node;
    }

    /** The row that holds the cell. */
    public LayoutRow getRow() {
        // Null before the piece is added to a row; a parent that is not a LayoutRow throws
        // ClassCastException.
        return (LayoutRow) getParentNode();
    }

    /** The row as the owner of the cell, with its direction and wrapping. */
    public LayoutRow getParentRef() {
        return getRow();
    }

    /** Whether this is the mark that closes a row rather than a cell. */
    public boolean isEndMarker() {
        return endMarker;
    }

    /** Whether the cell holds no content. */
    public boolean isEmptyCell() {
        // True when the cell has no child nodes at all.
        return isEmpty();
    }

    /** The next piece of the same cell, or null. */
    public LayoutCell getNext() {
        return nextPiece;
    }

    public void setNext(LayoutCell value) {
        nextPiece = value;
    }

    /** The cell above this one that it is merged with, or null. */
    public LayoutCell getAboveCell() {
        return aboveCell;
    }

    public void setAboveCell(LayoutCell value) {
        aboveCell = value;
    }

    /** The first content box of the cell. */
    public LayoutNode getContentStart() {
        // The same node as getNextDisplay: the first child, or null.
        return firstItem();
    }

    /** The first content shown in the cell. */
    public LayoutNode getNextDisplay() {
        return firstItem();
    }

    /** The last content box of the cell, or null. */
    public ContentBox getContentBox() {
        // Walks back from the last child, skipping children that are not content boxes.
        for (LayoutNode n = getLastChild(); n != null; n = n.previousItem()) {
            if (n instanceof ContentBox) {
                return (ContentBox) n;
            }
        }
        return null;
    }

    /** The floaters anchored in the content of the cell; made when {@code create}. */
    public FloaterList getChildList(boolean create) {
        // Made lazily; without create this may return null.
        if (childList == null && create) {
            childList = new FloaterList();
        }
        return childList;
    }

    public boolean hasFloatingObjects() {
        // False both when the list was never made and when it is empty.
        return childList != null && !childList.isEmpty();
    }

    /** Whether the cell holds floaters. */
    public boolean hasFloaters() {
        return hasFloatingObjects();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int value) {
        borderWidth = value;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /** Sets the inner margins of the cell. */
    public void setPadding(int top, int left, int right, int bottom) {
        paddingTop = top;
        paddingLeft = left;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /** The least height given to the cell (Integer.MIN_VALUE for none). */
    public int getMinimumHeight() {
        return minimumHeight;
    }

    public void setMinimumHeight(int value) {
        minimumHeight = value;
    }

    /**
     * The height the content of the cell takes when laid out in the given bounds: the content
     * boxes are stacked from the top of the bounds; at least the cell's least height.
     */
    public int getMinimumHeight(LayoutRect bounds) {
        // Child bottoms are taken as offsets from the top of the bounds. Bottoms of 80 and 120
        // with a least height of 100 give 120. Starting at the top makes an empty cell measure 0
        // before the least height applies.
        int bottom = bounds.getY();
        for (LayoutNode n = firstItem(); n != null; n = n.nextItem()) {
            bottom = Math.max(bottom, bounds.getY() + n.getBottom());
        }
        // With no least height set, MIN_VALUE loses to any content height.
        return Math.max(bottom - bounds.getY(), minimumHeight);
    }

    /** The space left above the content, set by vertical alignment. */
    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int value) {
        layoutHeight = value;
    }

    /** How many rows the cell still spans below this piece. */
    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int value) {
        rowSpan = value;
    }

    /** The format of the cell as layout reads it. */
    public Format getCellFormat() {
        return format;
    }

    /** The format of a cell as layout reads it. */
    public final class Format {

        /**
         * The vertical alignment of the cell as a code: 0 top, 1 center, 2 bottom, 4 when the cell
         * has no format to align by.
         */
        public int getVerticalAlign() {
            // Any missing link gives 4 rather than a null dereference.
            if (node == null || node.getCellFormat() == null || node.getCellFormat().getVerticalAlign() == null) {
                return 4;
            }
            // The codes follow the declaration order of the alignment enum, so reordering that
            // enum changes them.
            return node.getCellFormat().getVerticalAlign().ordinal();
        }
    }
}
