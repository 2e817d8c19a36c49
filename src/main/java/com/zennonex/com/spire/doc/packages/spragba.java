package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

import java.util.Map;

/** Numbers the bookmarks of a saved document. */
public final class spragba {

    private spragba() {
    }

    /** The id of each bookmark name, from 0 in the order of the map. */
    public static Hashtable spr_____4264(Map<String, ?> bookmarks) {
        Hashtable ids = new Hashtable();
        int id = 0;
        // Ids follow the map's iteration order; an empty map gives an empty table.
        for (String name : bookmarks.keySet()) {
            ids.put(name, Integer.valueOf(id++));
        }
        return ids;
    }
}
