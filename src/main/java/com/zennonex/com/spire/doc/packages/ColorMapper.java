package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** Maps colours to the index of the nearest colour of a colour table, remembering each answer. */
public class ColorMapper {

    private final ColorSource table;
    private final Map<Integer, Integer> cache = new HashMap<>();

    public ColorMapper(ColorSource table) {
        this.table = table;
    }

    /** The index of the table colour nearest to the ARGB colour. */
    public int mapIndex(int argb) {
        // The cache is keyed by full ARGB, so colours that differ only in alpha are cached apart
        // even though they map alike.
        Integer index = cache.get(argb);
        if (index == null) {
            // A miss asks the table once, and later calls reuse that answer, so later changes to
            // the table's array go unseen.
            index = table.mapIndex(argb);
            cache.put(argb, index);
        }
        return index;
    }

    /** Same as {@link #mapIndex(int)}. */
    public int map(int argb) {
        return mapIndex(argb);
    }
}
