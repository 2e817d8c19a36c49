package com.zennonex.com.spire.doc.packages;

import java.util.List;

/** A container of laid-out items (a column, the band that holds a run of columns, a text box). */
public interface ColumnContainer {

    /** The first item in the container, or null when it is empty. */
    ColumnItem getFirstItem();

    /**
     * Implementations keep the first item separately from the last, so both must be updated when
     * items are added.
     */
    void setFirstItem(ColumnItem value);

    /** The last item in the container (an item, or a column when columns are chained in), or null. */
    <T> T getLastItem();

    void setLastItem(Object value);

    /** The height available in the container. */
    int getHeight();

    /** Records a column whose content flows on into this container. */
    void addLeader(Column column);

    /** The columns recorded by {@link #addLeader}, in order. */
    List<Column> getLeaders();
}
