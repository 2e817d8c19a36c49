package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/** The points of a data sequence by index. */
public class SeriesList {

    /**
     * The TreeMap keeps the points sorted by index, so getItems, get() and getFirst all start at
     * the lowest index, not at the first one put.
     */
    private final TreeMap<Integer, Object> items = new TreeMap<Integer, Object>();

    /** The points in index order. */
    public Collection<Object> getItems() {
        // Returns a copy, so changes to the returned list never reach the map.
        return new ArrayList<Object>(items.values());
    }

    public int getSize() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public void put(int index, Object item) {
        items.put(index, item);
    }

    /** The first point; null when there is none. */
    public Object get() {
        // firstEntry is the lowest index, whatever order the points were put in.
        return items.isEmpty() ? null : items.firstEntry().getValue();
    }

    /** A list holding only the first point. */
    public SeriesList getFirst() {
        // Returns a new list even when this one is empty; the caller never gets null.
        SeriesList first = new SeriesList();
        if (!items.isEmpty()) {
            Map.Entry<Integer, Object> e = items.firstEntry();
            first.put(e.getKey(), e.getValue());
        }
        return first;
    }

    /** Drops the entries that hold no point. */
    public void normalize() {
        // put accepts null values, and this removes those entries so that getSize counts only real
        // points.
        items.values().removeIf(v -> v == null);
    }
}
