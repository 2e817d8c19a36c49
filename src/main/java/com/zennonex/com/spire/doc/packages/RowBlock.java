package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/** A row of a detected table: its top and bottom and its cells (spans) by column number. */
public class RowBlock {

    /**
     * Top and bottom are fixed when the row is made.
     */
    private final float top;
    private final float bottom;
    /**
     * Starts empty; callers add cells through getSpans.
     */
    private final Dictionary<Integer, Span> spans = new Dictionary<Integer, Span>();

    public RowBlock(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }

    /** The cells of the row by column number. */
    public Dictionary<Integer, Span> getSpans() {
        return spans;
    }
}
