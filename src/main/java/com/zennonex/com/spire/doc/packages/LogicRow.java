package com.zennonex.com.spire.doc.packages;

/**
 * A row of a detected table: the band from {@link #getTop()} down to {@link #getBottom()} (y grows
 * upward).
 */
public class LogicRow {
    private final float top;
    /**
     * Only the bottom can change after construction; the top stays fixed.
     */
    private float bottom;
    /**
     * Stays 0 until setIndex is called.
     */
    private int index;

    public LogicRow(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float value) {
        this.bottom = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        this.index = value;
    }
}
