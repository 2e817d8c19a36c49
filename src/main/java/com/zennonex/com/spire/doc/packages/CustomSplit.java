package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The points a custom split of an of-pie chart moves to the second plot. */
public final class CustomSplit {

    private final List<Integer> points = new ArrayList<Integer>();

    private CustomSplit() {
    }

    public static CustomSplit create() {
        return new CustomSplit();
    }

    /**
     * Indexes are kept in the order added, and duplicates are kept.
     */
    public void add(int index) {
        points.add(index);
    }

    /**
     * The array has the indexes in the order they were added, duplicates included; it is empty
     * when none were added.
     */
    public int[] toArray() {
        int[] result = new int[points.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = points.get(i);
        }
        return result;
    }
}
