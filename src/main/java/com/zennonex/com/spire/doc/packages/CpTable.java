package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;
import java.util.List;

/**
 * A PLC of the Word binary format: ascending character positions (or stream offsets), each with an
 * item of data; a PLC of ranges holds one position more than items.
 */
public class CpTable<T> {

    /**
     * Must be ascending, because spr___9913 finds values by binary search.
     */
    private final int[] positions;
    private final List<T> items;

    public CpTable(int[] positions, List<T> items) {
        this.positions = positions;
        this.items = items;
    }

    /** The number of items (for a table without items, the number of ranges). */
    public int spr___2026() {
        // Without items, n + 1 positions bound n ranges: 4 positions give 3, an empty array gives
        // 0.
        return items != null ? items.size() : Math.max(positions.length - 1, 0);
    }

    /** The item at index. */
    public T spr____106(int index) {
        return items.get(index);
    }

    /** The position at index. */
    public int spr___9917(int index) {
        return positions[index];
    }

    /** All positions. */
    public int[] spr______476() {
        return positions;
    }

    /** The index of the position equal to value, or -1. */
    public int spr___9913(int value) {
        int index = Arrays.binarySearch(positions, value);
        if (index < 0) {
            return -1;
        }
        // The binary search may land on any of several equal positions; stepping back finds the
        // first, so {2, 5, 5, 9} and 5 give 1.
        while (index > 0 && positions[index - 1] == value) {
            index--;
        }
        return index;
    }

    /** Same as {@link #spr___9913(int)}. */
    public int spr___9922(int value) {
        return spr___9913(value);
    }

    /** The index of the range holding value (positions[i] <= value < positions[i + 1]), or -1. */
    public int spr_____23469(int value) {
        // Ranges are half-open, so a value equal to the last position, or outside all ranges,
        // gives -1.
        for (int i = 0; i + 1 < positions.length; i++) {
            if (positions[i] <= value && value < positions[i + 1]) {
                return i;
            }
        }
        return -1;
    }
}
