package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;

/** A table of keywords, looked up by their position in the table. */
public class sprbgp {
    private final HashMap<String, Integer> indexes = new HashMap<>();

    public sprbgp(String... keywords) {
        for (int i = 0; i < keywords.length; i++) {
            // putIfAbsent keeps the first position of a repeat; e.g. (a, b, a) gives a 0.
            indexes.putIfAbsent(keywords[i], i);
        }
    }

    /** The position of the keyword (its first one), or -1 when it is not in the table. */
    public int spr___11988(String keyword) {
        // Null is treated as absent and gives -1.
        Integer index = keyword == null ? null : indexes.get(keyword);
        return index == null ? -1 : index;
    }
}
