package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The objects a metafile creates (pens, brushes, fonts), by their table index. */
public class RecordObjectTable {
    /**
     * Indexes need not be contiguous; a free slot is simply an absent key.
     */
    private final Map<Integer, Object> objects = new HashMap<>();

    /** The object at the index, or null. */
    public Object spr___21798(int index) {
        return objects.get(index);
    }

    /** Stores the object at the index. */
    public void spr___29881(Object object, int index) {
        // Replaces any object already at the index.
        objects.put(index, object);
    }

    /** Removes the object at the index and gives it, or null. */
    public Object spr___29874(int index) {
        return objects.remove(index);
    }

    /** The objects by index. */
    public Map<Integer, Object> spr___29878() {
        // The live map, not a copy: changes to it go straight to the table.
        return objects;
    }
}
