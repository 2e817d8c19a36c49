package com.zennonex.com.spire.doc.packages;

/**
 * A frame laid out in a column: it holds the text that starts at its start marker, laid out with a
 * paragraph layout. The frames of one column follow each other through {@link #getNext()}.
 */
public class ColumnFrame extends ColumnItem {
    /** The kind of a column frame item. */
    public static final int KIND = 21595;

    /** The node the content of the frame comes from. */
    public LayoutNode owner;

    private final Marker startMarker;
    private final Padding padding = new Padding();
    private ParaLayout layout;
    private ColumnFrame next;
    private ValueEncoder encoder;
    private int spacing;
    private boolean spanning;
    private boolean headerOnly;
    private boolean fixed;
    private DocumentRange storyRoot;

    /**
     * The start marker is fixed for the life of the frame; the layout is set later.
     */
    public ColumnFrame(Marker startMarker) {
        // Every column frame carries the same kind value, which marks it among other column items.
        super(KIND);
        this.startMarker = startMarker;
    }

    /** The marker the content of the frame starts at. */
    public Marker getStartMarker() {
        return startMarker;
    }

    /** The layout of the paragraph laid out in the frame, or null before it is. */
    public ParaLayout getLayout() {
        return layout;
    }

    public void setLayout(ParaLayout value) {
        layout = value;
    }

    /** The next frame of the column, or null. */
    public ColumnFrame getNext() {
        return next;
    }

    public void setNext(ColumnFrame value) {
        // Links the frames of one column into a chain; null ends it.
        next = value;
    }

    /** The object text wraps around for this frame, or null. */
    public ValueEncoder getEncoder() {
        return encoder;
    }

    public void setEncoder(ValueEncoder value) {
        encoder = value;
    }

    /** The space kept above the content of the frame. */
    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int value) {
        spacing = value;
    }

    /**
     * The same Padding object is kept for the frame's life; change it with set() instead of
     * replacing it.
     */
    public Padding getPadding() {
        return padding;
    }

    /** Whether the frame spans all the columns of its section. */
    public boolean isSpanning() {
        return spanning;
    }

    public void setSpanning(boolean value) {
        spanning = value;
    }

    /** Whether the frame lies in a header or footer. */
    public boolean isHeaderOnly() {
        return headerOnly;
    }

    public void setHeaderOnly(boolean value) {
        headerOnly = value;
    }

    /** Whether the frame is fixed on the page rather than in the flow of its story. */
    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean value) {
        fixed = value;
    }

    /** The space inside a frame above and below its content. */
    public static final class Padding {
        private int top;
        private int bottom;

        public int getTop() {
            return top;
        }

        public int getBottom() {
            return bottom;
        }

        /**
         * Top and bottom are always set together.
         */
        public void set(int top, int bottom) {
            this.top = top;
            this.bottom = bottom;
        }
    }

    /** The range at the root of the story laid out in the frame, or null. */
    public DocumentRange getStoryRoot() {
        return storyRoot;
    }

    public void setStoryRoot(DocumentRange value) {
        storyRoot = value;
    }
}
