package com.zennonex.com.spire.doc.packages;

/**
 * A cell of a laid-out table, with its format and its laid-out pieces. Cells are linked in the
 * order of the table through {@link #getNext()}; a vertical merge links the cells it joins.
 */
public class CellNode {
    private final CellFormat cellFormat;
    private CellMergeType cellType;
    private LayoutTable parentNode;
    private CellNode next;
    private CellNode previous;
    /**
     * Merge lookups use next and previous, not this link.
     */
    private CellNode following;
    private LayoutCell firstPiece;
    private int minimumWidth;
    private boolean rotated;
    private boolean spanning;

    public CellNode(CellFormat cellFormat, CellMergeType cellType) {
        this.cellFormat = cellFormat;
        this.cellType = cellType;
        // The constructor takes over the format's owner, so a format shared between cells points
        // at the last one built.
        cellFormat.setOwner(this);
    }

    public CellFormat getCellFormat() {
        return cellFormat;
    }

    /** How the cell takes part in a merge. */
    public CellMergeType getCellType() {
        return cellType;
    }

    /** The table that holds the cell. */
    public LayoutTable getParentNode() {
        return parentNode;
    }

    public void setParentNode(LayoutTable value) {
        parentNode = value;
    }

    public CellNode getNext() {
        return next;
    }

    public void setNext(CellNode value) {
        next = value;
    }

    public CellNode getPrevious() {
        return previous;
    }

    public void setPrevious(CellNode value) {
        previous = value;
    }

    /** The cell below this one, in the next row, or null. */
    public CellNode getFollowing() {
        return following;
    }

    public void setFollowing(CellNode value) {
        following = value;
    }

    /** The next cell when it goes on with the vertical merge of this one, else null. */
    public CellNode getNextMerged() {
        // A merge is decided by the next cell's own flag. A cell goes on with the merge of the
        // cell before it when it is flagged.
        return next != null && next.cellFormat.isVerticalMerged() ? next : null;
    }

    /** The cell this one goes on with in a vertical merge, else null. */
    public CellNode getPreviousNode() {
        // Depends on this cell's flag, not on the previous one's.
        return cellFormat.isVerticalMerged() ? previous : null;
    }

    /** The first laid-out piece of the cell, or null. */
    public LayoutCell getFirstChild() {
        return firstPiece;
    }

    public void setFirstChild(LayoutCell value) {
        firstPiece = value;
    }

    /** The last laid-out piece of the cell, or null. */
    public LayoutCell getLastNode() {
        // Walks the whole piece chain on each call.
        LayoutCell piece = firstPiece;
        while (piece != null && piece.getNext() != null) {
            piece = piece.getNext();
        }
        return piece;
    }

    /** The first laid-out piece of the cell. */
    public LayoutNode getParentRef() {
        // The same object as getFirstChild, typed as LayoutNode.
        return firstPiece;
    }

    /** The last laid-out piece of the cell. */
    public LayoutNode getNextRef() {
        return getLastNode();
    }

    /** Whether every piece of the cell is laid out. */
    public boolean isLaidOut() {
        // A cell with no pieces counts as not laid out.
        if (firstPiece == null) {
            return false;
        }
        for (LayoutCell piece = firstPiece; piece != null; piece = piece.getNext()) {
            if (!piece.isLaidOut()) {
                return false;
            }
        }
        return true;
    }

    /** Drops the layout of each piece of the cell. */
    public void resetNodeState() {
        // Clears only the flags. Heights and positions stay as they are.
        for (LayoutCell piece = firstPiece; piece != null; piece = piece.getNext()) {
            piece.setLaidOut(false);
        }
    }

    public int getMinimumWidth() {
        return minimumWidth;
    }

    public void setMinimumWidth(int value) {
        minimumWidth = value;
    }

    /** Whether the text of the cell runs vertically. */
    public boolean isRotated() {
        return rotated;
    }

    public void setRotated(boolean value) {
        rotated = value;
    }

    /** Whether the cell spans several columns of the grid. */
    public boolean isSpanning() {
        return spanning;
    }

    public void setSpanning(boolean value) {
        spanning = value;
    }
}
