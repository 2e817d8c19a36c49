package com.zennonex.com.spire.doc.packages;

/** An axis of a chart: its id and the side of the plot area it stands on (0 left, 1 bottom, 2 right, 3 top). */
public class ChartAxis {

    private int id;
    private int position;
    private boolean horizontal;

    public int getId() {
        return id;
    }

    public void setId(int value) {
        id = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
    }

    /** True when the axis runs along the bottom or top of the plot area. */
    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean value) {
        // Kept apart from the position: setting the position does not change it, so callers set
        // both.
        horizontal = value;
    }
}
