package com.zennonex.com.spire.doc.packages;

/**
 * A laid-out page: it shows a run of the column chain of its section. The columns of the page are
 * the columns of that chain whose page is this one.
 */
public class Page {
    private final Section section;
    private final PageLayoutState layoutState = new PageLayoutState();
    private Column leadingColumn;
    private Column tail;
    private boolean finished;
    private boolean flagged;

    public Page() {
        // A page with no section has no columns, and getStyle cannot be used on it.
        this(null);
    }

    /** A page of the given section. */
    public Page(Section section) {
        this.section = section;
    }

    public Section getSection() {
        return section;
    }

    /** The page setup of the section of the page. */
    public SectionStyle getStyle() {
        // Needs the page to have been built with a section.
        return section.getStyle();
    }

    /** The state kept while the page is laid out. */
    public PageLayoutState getLayoutState() {
        return layoutState;
    }

    /** The first column of the section's chain that lies on this page, or null. */
    public Column getFirstColumn() {
        if (section == null) {
            return null;
        }
        // Walks the section's whole chain on every call, from its first column.
        for (Column column = section.getFirstColumn(); column != null; column = column.getNextInChain()) {
            if (column.getPage() == this) {
                return column;
            }
        }
        return null;
    }

    /** The column layout starts from: the leading column when one is set, else the first column. */
    public Column getStartColumn() {
        // A leading column takes precedence over the page's own first column.
        return leadingColumn != null ? leadingColumn : getFirstColumn();
    }

    /** Sets the column whose flow the layout of this page goes on with (null for none). */
    public void setLeadingColumn(Column value) {
        leadingColumn = value;
    }

    /** Sets the last column laid out on the page (null for none). */
    public void setTail(Column value) {
        tail = value;
    }

    /** The last column laid out on the page when {@code last}, else the leading column; or null. */
    public Column getLeader(boolean last) {
        // True gives the tail, false the leading column; either may be null.
        return last ? tail : leadingColumn;
    }

    public boolean hasColumns() {
        return getFirstColumn() != null;
    }

    /** Whether the page goes on with the flow of a leading column. */
    public boolean hasLeaders() {
        return leadingColumn != null;
    }

    /** Whether the first column of the page is fixed in place. */
    public boolean isFixed() {
        Column first = getFirstColumn();
        return first != null && first.isFixed();
    }

    /** Whether a column of the page, other than a spacer, still waits for layout. */
    public boolean needsBalance() {
        // Stops at the first column on another page, so a page's columns must follow each other in
        // the chain.
        for (Column column = getFirstColumn(); column != null && column.getPage() == this; column = column.getNextInChain()) {
            // Spacers never hold back balancing.
            if (!column.isSpacer() && column.needsLayout()) {
                return true;
            }
        }
        return false;
    }

    /** Marks the page to be laid out again. */
    public void setFlagged(boolean value) {
        flagged = value;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Ends the layout of the page and of its columns. */
    public void finish() {
        for (Column column = getFirstColumn(); column != null && column.getPage() == this; column = column.getNextInChain()) {
            // Only columns still waiting are marked finished; the others keep their state.
            if (column.needsLayout()) {
                column.setState(Column.STATE_FINISHED);
            }
        }
        finished = true;
    }

    /** Clears what an earlier layout of the page left: its marks and the clashes of its columns. */
    public void clearLayout() {
        // The leading column and the tail are not reset here.
        finished = false;
        flagged = false;
        for (Column column = getFirstColumn(); column != null && column.getPage() == this; column = column.getNextInChain()) {
            // Clears the clash mark that OverlapIndex sets when a column cannot be placed.
            column.setOverlapped(false);
        }
    }
}
