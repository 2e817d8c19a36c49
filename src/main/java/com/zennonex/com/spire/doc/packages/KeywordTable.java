package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** Maps each keyword of a fixed list to its position in the list; -1 for anything else. */
public class KeywordTable {

    private final Map<String, Integer> indexes = new HashMap<String, Integer>();

    public KeywordTable(String... keywords) {
        for (int i = 0; i < keywords.length; i++) {
            // Null keywords are left out, and a repeated keyword keeps its first position; (a, b,
            // a) maps a to 0.
            if (keywords[i] != null && !indexes.containsKey(keywords[i])) {
                indexes.put(keywords[i], Integer.valueOf(i));
            }
        }
    }

    /** The position of the keyword in the list, or -1. */
    public int indexOf(String keyword) {
        // HashMap would accept a null key, so null is turned away here to give -1.
        if (keyword == null) {
            return -1;
        }
        Integer index = indexes.get(keyword);
        return index == null ? -1 : index.intValue();
    }

    /**
     * This and the methods below all give the same result as indexOf.
     */
    public int lookup(String keyword) {
        return indexOf(keyword);
    }

    public int lookupIndex(String keyword) {
        return indexOf(keyword);
    }

    public int getIndex(String keyword) {
        return indexOf(keyword);
    }

    public int getId(String keyword) {
        return indexOf(keyword);
    }

    public int getKeywordIndex(String keyword) {
        return indexOf(keyword);
    }

    public int matchChunk(String keyword) {
        return indexOf(keyword);
    }
}
