package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The areas taken on each page by the columns placed so far. A column is placed only where it
 * overlaps none of the other columns of its page. Also hands back hidden strings.
 */
public class OverlapIndex {

    /**
     * Pages are matched by identity, not equals, so two equal page objects keep separate areas.
     */
    private final Map<Object, Map<Column, float[]>> pages = new IdentityHashMap<Object, Map<Column, float[]>>();

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        return s;
    }

    /**
     * Places the column, from its offset down the given height between its left and right edges,
     * when that area overlaps no other column placed on its page. Returns whether it was placed;
     * a column that is not placed is marked as overlapped. Placing a column again moves it; when
     * it is already in that place nothing changes and false is returned.
     */
    public boolean tryPlace(Column column, int height) {
        Map<Column, float[]> placed = pages.computeIfAbsent(column.getPage(), k -> new IdentityHashMap<Column, float[]>());
        // The area is held as left, right, top, bottom. For example, left 0, right 100, offset 50
        // and height 20 give {0, 100, 50, 70}.
        float[] area = { column.getLeft(), column.getRight(), column.getOffset(), column.getOffset() + height };
        // When there is no earlier placement, the get returns null, the arrays differ and the
        // check goes on.
        if (Arrays.equals(area, placed.get(column))) {
            return false;
        }
        for (Map.Entry<Column, float[]> entry : placed.entrySet()) {
            float[] other = entry.getValue();
            // The comparisons are strict, so areas that only touch do not clash: {0, 100, 50, 70}
            // and {0, 100, 70, 90} both place.
            if (entry.getKey() != column
                    && area[0] < other[1] && other[0] < area[1] && area[2] < other[3] && other[2] < area[3]) {
                // A column that clashes keeps any earlier placement on the page.
                column.setOverlapped(true);
                return false;
            }
        }
        // This replaces any earlier area of this column, which moves it.
        placed.put(column, area);
        return true;
    }
}
