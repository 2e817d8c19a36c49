package com.zennonex.com.spire.doc;

import java.util.ArrayList;
import java.util.List;

/** The text columns of a section: the width of each column and the space after it, in points. */
public class ColumnCollection {

    private final List<float[]> columns = new ArrayList<float[]>();

    public int getCount() {
        return columns.size();
    }

    /** Adds a column of the given width and following space. */
    public void add(float width, float space) {
        // Each column is a two-element array, width then space; neither value is checked.
        columns.add(new float[] { width, space });
    }

    public float getWidth(int index) {
        // An index outside 0..getCount() - 1 throws IndexOutOfBoundsException.
        return columns.get(index)[0];
    }

    public float getSpace(int index) {
        return columns.get(index)[1];
    }

    ColumnCollection copy() {
        ColumnCollection copy = new ColumnCollection();
        for (float[] column : columns) {
            // Each array is cloned, so changing a column of the copy leaves this collection
            // unchanged.
            copy.columns.add(column.clone());
        }
        return copy;
    }
}
