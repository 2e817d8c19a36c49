package com.zennonex.com.spire.doc.packages;

/** An item laid out in a column: linked to the next item and to the container that holds it. */
public class ColumnItem extends LayoutNode {
    /**
     * Stored as well as passed to the base, so getKind and getElementType read this copy.
     */
    private final int kind;
    private int extent;
    private int offset;
    private int width;
    private ColumnItem nextItem;
    private ColumnContainer container;
    private Column targetColumn;
    private ColumnItem parentItem;
    private Object link;
    /**
     * Made once with the item and never replaced, so changes made through getLineInfo stay with
     * the item.
     */
    private final LineInfo lineInfo = new LineInfo();

    /** An item of the given kind (32 for a line of a paragraph). */
    public ColumnItem(int kind) {
        super(kind);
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

    /** The item this one hangs from, or the item itself when it hangs from none. */
    public ColumnItem getParentItem() {
        // Never returns null: with no parent set, or after setParentItem(null), the item is its
        // own parent, so a top item is found by comparing with this, not with null.
        return parentItem != null ? parentItem : this;
    }

    public void setParentItem(ColumnItem value) {
        parentItem = value;
    }

    /** The item this one leads on to, or null. */
    public Object getLink() {
        return link;
    }

    public void setLink(Object value) {
        link = value;
    }

    /** The runs at the ends of the line the item lays out. */
    public LineInfo getLineInfo() {
        return lineInfo;
    }

    /** The runs at the ends of a line. */
    public static final class LineInfo {
        private LineItem trailing;
        private final SpacingInfo spacingInfo = new SpacingInfo();

        /** How the spacing of the line was adjusted. */
        public SpacingInfo getSpacingInfo() {
            return spacingInfo;
        }

        /** The run of white space at the end of the line; an empty run is made when asked and none is there. */
        public LineItem getTrailingItem(boolean create) {
            // With create false this may return null; with create true the run is made on the
            // first call and kept, so later calls return the same run.
            if (trailing == null && create) {
                trailing = new LineItem(0);
            }
            return trailing;
        }

        public void setTrailingItem(LineItem value) {
            trailing = value;
        }
    }

    /** How the spacing of a line was adjusted: the ratio its spaces were scaled by (0 for none). */
    public static final class SpacingInfo {
        private float ratio;

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float value) {
            ratio = value;
        }
    }
}
