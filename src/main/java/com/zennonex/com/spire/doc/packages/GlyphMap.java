package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Maps numbers to numbers in ascending key order: characters to glyphs, or old glyphs to new ones. */
public class GlyphMap {
    private final TreeMap<Integer, Integer> map = new TreeMap<Integer, Integer>();

    public void put(int key, int value) {
        map.put(key, value);
    }

    public boolean containsKey(int key) {
        return map.containsKey(key);
    }

    /** The value of the key, or -1 when it has none. */
    public int get(int key) {
        Integer value = map.get(key);
        // A stored -1 looks the same as a missing key; use containsKey to tell them apart.
        return value == null ? -1 : value;
    }

    public int size() {
        return map.size();
    }

    /** The keys in ascending order. */
    public List<Integer> keys() {
        // A copy; changing the list leaves the map as it is.
        return new ArrayList<Integer>(map.keySet());
    }
}
