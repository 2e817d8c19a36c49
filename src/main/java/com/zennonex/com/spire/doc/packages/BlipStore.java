package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The pictures of a drawing; an entry's id is its place in the store counted from 1. */
public class BlipStore {
    private final ArrayList<BlipStoreEntry> entries = new ArrayList<BlipStoreEntry>();

    /** The entry of the id, or null. */
    public BlipStoreEntry getEntry(int id) {
        // Id n is at index n - 1. An id of 0, a negative id or an id past the end gives null.
        return id >= 1 && id <= entries.size() ? entries.get(id - 1) : null;
    }

    /** Adds the entry and gives its id. */
    public int add(BlipStoreEntry entry) {
        entries.add(entry);
        // The new id is the new size, so ids follow the order of adding.
        return entries.size();
    }
}
