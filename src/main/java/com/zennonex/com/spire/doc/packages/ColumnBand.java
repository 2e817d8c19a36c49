package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The plain container of laid-out items: a column, or the band that holds a run of columns. */
public class ColumnBand implements ColumnContainer {
    private ColumnItem firstItem;
    private Object lastItem;
    private int height;
    private final List<Column> leaders = new ArrayList<>();

    /** The first item in the container, or null when it is empty. */
    public ColumnItem getFirstItem() {
        return firstItem;
    }

    public void setFirstItem(ColumnItem value) {
        this.firstItem = value;
    }

    /** The last item in the container (an item, or a column when columns are chained in), or null. */
    @SuppressWarnings("unchecked")
    public <T> T getLastItem() {
        return (T) lastItem;
    }

    public void setLastItem(Object value) {
        this.lastItem = value;
    }

    /** The height available in the container. */
    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    /** Records a column whose content flows on into this container. */
    public void addLeader(Column column) {
        // A column is recorded once. Column does not override equals, so only the same object
        // counts as a duplicate.
        if (!leaders.contains(column)) {
            leaders.add(column);
        }
    }

    /** The columns recorded by {@link #addLeader}, in order. */
    public List<Column> getLeaders() {
        // Returns the live list, so changes made through it show up in this band.
        return leaders;
    }
}
