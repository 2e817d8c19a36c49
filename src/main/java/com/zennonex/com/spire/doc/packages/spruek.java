package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The object table of a metafile: the pens, brushes, fonts and palettes its records create, by index. */
public class spruek {
    private final Map<Integer, MetafileObject> objects = new HashMap<>();

    /** Stores the object under its index, replacing what stood there. */
    public void spr___33422(MetafileObject object) {
        // One object per index; a later object with the same index replaces the earlier one.
        objects.put(object.getIndex(), object);
    }

    /** Deletes the object at the index. */
    public void spr___33421(int index) {
        // Deleting an index that holds nothing has no effect.
        objects.remove(index);
    }

    /** The object at the index, or null. */
    public MetafileObject get(int index) {
        return objects.get(index);
    }
}
