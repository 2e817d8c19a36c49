package com.zennonex.com.spire.doc.packages;

/**
 * A column: a vertical band of a page. In page layout it is a node of the chain of text columns of a
 * section (linked by {@link #nextColumn} and {@link #previousColumn}); in table detection it is the
 * span from {@link #getLeft()} to {@link #getRight()}.
 */
public class Column extends ColumnBand {

    /** Layout states of a column. */
    public static final int STATE_NEW = 0;
    /**
     * Code compares states by order (below STATE_FINISHED means layout is still needed), so the
     * values must stay in this order.
     */
    public static final int STATE_PREPARED = 1;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_FLATTENED = 5;

    /** The next column of the chain, or null. */
    public Column nextColumn;

    /** The previous column of the chain, or null. */
    public Column previousColumn;

    private float left;
    private float right;
    private int index;
    private int id;
    private int state;
    private int span;
    private int offset;
    private int layoutHeight;
    private boolean flagged;
    private boolean overlapped;
    private boolean fixed;
    private boolean spacer;
    private boolean locked;
    private Section section;
    private ColumnContainer container;
    private Page page;
    private ColumnItem item;
    private Object lastItem;
    private Column ownerLeader;
    private Column flowLeader;

    public Column() {
    }

    /** A column spanning {@code left} to {@code right}. */
    public Column(float left, float right) {
        this.left = left;
        this.right = right;
    }

    // ---- extent (table detection) ----

    public float getLeft() {
        return left;
    }

    public void setLeft(float value) {
        this.left = value;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float value) {
        this.right = value;
    }

    public float getWidth() {
        return right - left;
    }

    /** The position of the column among its siblings. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    // ---- chain (page layout) ----

    /** The identity shared by the columns cloned from one another. */
    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    /** The next column of the chain. */
    public Column getNextInChain() {
        return nextColumn;
    }

    /** The next column of the chain that lies in the same container, or null. */
    public Column getNextSibling() {
        Column next = nextColumn;
        // Stops at the end of the container even when the chain goes on into another one.
        return next != null && next.container == container ? next : null;
    }

    /**
     * The next column of the chain; when {@code skipSpacers}, spacer columns are passed over.
     */
    public Column getNext(boolean skipSpacers) {
        Column next = nextColumn;
        // With skipSpacers, runs of spacers are skipped; the result is null if only spacers
        // follow.
        while (skipSpacers && next != null && next.isSpacer()) {
            next = next.nextColumn;
        }
        return next;
    }

    /** This column and the columns that follow it in the same container, as new unlinked copies. */
    public Column[] getColumnsArray() {
        int count = 0;
        // Counts along the chain until it leaves this column's container.
        for (Column c = this; c != null && c.container == container; c = c.nextColumn) {
            count++;
        }
        Column[] result = new Column[count];
        int i = 0;
        // The second pass walks exactly the counted columns, so it stops at the same container
        // boundary.
        for (Column c = this; i < count; c = c.nextColumn) {
            // The copies keep the extent, id, index, span and the fixed and spacer flags. They
            // have no links, container, section, page, items or state.
            Column copy = new Column(c.left, c.right);
            copy.id = c.id;
            copy.index = c.index;
            copy.span = c.span;
            copy.fixed = c.fixed;
            copy.spacer = c.spacer;
            result[i++] = copy;
        }
        return result;
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section value) {
        this.section = value;
    }

    public ColumnContainer getContainer() {
        return container;
    }

    public void setContainer(ColumnContainer value) {
        this.container = value;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page value) {
        this.page = value;
    }

    /** The first item laid out in the column, or null. */
    public ColumnItem getItem() {
        return item;
    }

    public void setItem(ColumnItem value) {
        this.item = value;
    }

    /** The last item laid out in the column, or null. */
    public Object getLastItem() {
        return lastItem;
    }

    public void setLastItem(Object value) {
        this.lastItem = value;
    }

    /** The leader column whose flow this column belongs to (itself when it leads). */
    public Column getOwnerLeader() {
        // A column with no owner leader set counts as leading its own flow.
        return ownerLeader != null ? ownerLeader : this;
    }

    public void setOwnerLeader(Column value) {
        this.ownerLeader = value;
    }

    public Column getFlowLeader() {
        return flowLeader;
    }

    public void setFlowLeader(Column value) {
        this.flowLeader = value;
    }

    /** The width of the column in layout units. */
    public int getSpan() {
        return span;
    }

    public void setSpan(int value) {
        this.span = value;
    }

    /** How far down the column the content reaches. */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        this.offset = value;
    }

    /** The height available to the content of the column. */
    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int value) {
        this.layoutHeight = value;
    }

    // ---- state ----

    public int getState() {
        return state;
    }

    public void setState(int value) {
        this.state = value;
    }

    /** Marks the column ready for layout. */
    public void prepare() {
        // State is only ever raised here, never lowered, so a finished column stays finished.
        if (state < STATE_PREPARED) {
            state = STATE_PREPARED;
        }
        // Preparing always clears the flag, even when the state is unchanged.
        flagged = false;
    }

    /** True until the column has been finished or flattened. */
    public boolean needsLayout() {
        return state < STATE_FINISHED;
    }

    public boolean isFinished() {
        return state >= STATE_FINISHED;
    }

    /** True for a column whose content may flow on to later columns. */
    public boolean isFlowable() {
        // Spacer and locked columns never flow on, whatever their state.
        return !spacer && !locked && needsLayout();
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean value) {
        this.fixed = value;
    }

    /** True for an empty column that only keeps space. */
    public boolean isSpacer() {
        return spacer;
    }

    public void setSpacer(boolean value) {
        this.spacer = value;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean value) {
        this.flagged = value;
    }

    public boolean isOverlapped() {
        return overlapped;
    }

    public void setOverlapped(boolean value) {
        this.overlapped = value;
    }
}
