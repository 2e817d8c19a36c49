package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The ranges that open the bookmarks of a document, by bookmark name. */
public class BookmarkTable {
    private final Map<String, DocumentRange> ranges = new HashMap<String, DocumentRange>();

    public boolean contains(String name) {
        return ranges.containsKey(name);
    }

    public void add(String name, DocumentRange range) {
        // Adding a name a second time replaces its earlier range.
        ranges.put(name, range);
    }

    /** The range that opens the bookmark, or null. */
    public Object find(String name) {
        // Declared as Object, but the value is always a DocumentRange or null.
        return ranges.get(name);
    }
}
