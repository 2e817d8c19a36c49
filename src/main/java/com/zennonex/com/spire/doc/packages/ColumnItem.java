package com.zennonex.com.spire.doc.packages;

/** An item laid out in a column: linked to the next item and to the container that holds it. */
public class ColumnItem {
    private final int kind;
    private int extent;
    private int offset;
    private int width;
    private ColumnItem nextItem;
    private ColumnContainer container;
    private Column targetColumn;

    /** An item of the given kind (32 for a line of a paragraph). */
    public ColumnItem(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    /** Same as {@link #getKind()}. */
    public int getElementType() {
        return kind;
    }

    /** The horizontal offset of the item in its container. */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        this.offset = value;
    }

    /** The width the item takes. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    /** How far the item reaches down its column. */
    public int getExtent() {
        return extent;
    }

    public void setExtent(int value) {
        this.extent = value;
    }

    /** The next item in the chain, or null. */
    public ColumnItem getNextItem() {
        return nextItem;
    }

    public void setNextItem(ColumnItem value) {
        this.nextItem = value;
    }

    public ColumnContainer getContainer() {
        return container;
    }

    public void setContainer(ColumnContainer value) {
        this.container = value;
    }

    /** The column the item is to move to when layout goes on, or null. */
    public Column getTargetColumn() {
        return targetColumn;
    }

    public void setTargetColumn(Column value) {
        this.targetColumn = value;
    }
}
