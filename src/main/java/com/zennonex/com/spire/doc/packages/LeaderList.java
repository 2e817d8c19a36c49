package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The leader columns recorded while a page is balanced, in order. */
public class LeaderList {
    private final List<Column> leaders = new ArrayList<>();

    /** Whether the column can lead a flow: neither a spacer nor a fixed column. */
    public static boolean accepts(Column column) {
        // Null is turned away as well.
        return column != null && !column.isSpacer() && !column.isFixed();
    }

    public void add(Column column) {
        // The test in accepts is not made here; callers filter before adding.
        leaders.add(column);
    }

    /** The first leader recorded, or null. */
    public Column getFirst() {
        // The leader added first, whatever was added after it.
        return leaders.isEmpty() ? null : leaders.get(0);
    }
}
