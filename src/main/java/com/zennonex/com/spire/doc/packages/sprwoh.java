package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/** The layout attributes of an element, by key. */
public class sprwoh {
    /**
     * Keys stay in the order they were first set.
     */
    private final Map<sprpyh, Object> values = new LinkedHashMap<>();

    /** The number of attributes. */
    public int spr___2026() {
        return values.size();
    }

    /** The value of the key, or null. */
    public Object spr___35516(sprpyh key) {
        return values.get(key);
    }

    /** Whether the key has a value. */
    public boolean spr___35515(sprpyh key) {
        // Tells a key set to null apart from a missing key, which get cannot do.
        return values.containsKey(key);
    }

    /** Sets the value of the key. */
    public void spr___35517(sprpyh key, Object value) {
        values.put(key, value);
    }
}
