package com.zennonex.com.spire.doc.packages;

import java.util.List;

/**
 * A node that holds a story of text: the body of a page, a text box (node type 16) or a table cell.
 * It lays its text out in a frame, and holds the objects floating in it.
 */
public class ShapeNode extends LayoutNode implements ColumnContainer {
    /**
     * Column items and leaders live in the band; the accessors below pass through to it.
     */
    private final ColumnBand items = new ColumnBand();
    private final Format format;
    private final FrameItem frame;
    private SectionStyle floaters;
    /**
     * frameX and frameY hold the left and right edges, not a point; setFrameEdges sets both.
     */
    private int frameX;
    private int frameY;
    /**
     * Offset and page width start at 0 and the grid at null until the layout sets them.
     */
    private int offset;
    private int pageWidth;
    private GridSettings docGrid;

    public ShapeNode(int type, Format format, FrameItem frame) {
        super(type);
        this.format = format;
        this.frame = frame;
    }

    public Format getFormat() {
        return format;
    }

    /** The frame the text of the node is laid out in. */
    public FrameItem getFrame() {
        return frame;
    }

    /** The left edge of the frame on the page. */
    public int getFrameX() {
        return frameX;
    }

    /** The right edge of the frame on the page. */
    public int getFrameY() {
        return frameY;
    }

    /** Sets the left and right edges of the frame on the page. */
    public void setFrameEdges(int left, int right) {
        // Both edges are set together; nothing checks that left is not past right.
        frameX = left;
        frameY = right;
    }

    /** How far the text of the node is moved from its frame. */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    /** The width of the page the node is laid out on. */
    public int getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(int value) {
        pageWidth = value;
    }

    /** The document grid of the section of the node, or null. */
    public GridSettings getDocGrid() {
        return docGrid;
    }

    public void setDocGrid(GridSettings value) {
        docGrid = value;
    }

    /** The objects floating in the node; made when {@code create} and there are none yet. */
    public SectionStyle getSectionStyle(boolean create) {
        // Null is returned when create is false and nothing has been made; once made, the same set
        // is kept.
        if (floaters == null && create) {
            floaters = new SectionStyle();
        }
        return floaters;
    }

    public ColumnItem getFirstItem() {
        return items.getFirstItem();
    }

    public void setFirstItem(ColumnItem value) {
        items.setFirstItem(value);
    }

    public <T> T getLastItem() {
        return items.getLastItem();
    }

    public void setLastItem(Object value) {
        items.setLastItem(value);
    }

    public void addLeader(Column column) {
        items.addLeader(column);
    }

    public List<Column> getLeaders() {
        return items.getLeaders();
    }

    /** The format of a text-holding node. */
    public static final class Format {
        /**
         * All three are fixed at construction.
         */
        private final boolean tableCell;
        private final CellAlignment direction;
        private final Table table;

        public Format(boolean tableCell, CellAlignment direction, Table table) {
            this.tableCell = tableCell;
            this.direction = direction;
            this.table = table;
        }

        /** Whether the node is a table cell. */
        public boolean isTableCell() {
            return tableCell;
        }

        /** The direction of the text of the node. */
        public CellAlignment getDirection() {
            return direction;
        }

        /** The table settings of a cell. */
        public Table getTable() {
            return table;
        }
    }

    /** The table settings of a cell: its margins above and below and how its text runs. */
    public static final class Table {
        private final int top;
        private final int bottom;
        private final CellAlignment alignment;

        public Table(int top, int bottom, CellAlignment alignment) {
            this.top = top;
            this.bottom = bottom;
            this.alignment = alignment;
        }

        public int getTop() {
            return top;
        }

        public int getBottom() {
            return bottom;
        }

        /** How the text of the cell runs (rotated one way or the other, or not). */
        public CellAlignment getAlignment() {
            return alignment;
        }
    }
}
