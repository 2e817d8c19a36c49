package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The caches that font readers share: the table offset found for each font. */
public class CacheCollection {

    /**
     * A plain HashMap with no locking, so readers that share it must not update it from several
     * threads at once.
     */
    private final Map<Object, Object> fontCache = new HashMap<Object, Object>();

    /** The table offset of each font, by font. */
    public Map<Object, Object> getFontCache() {
        return fontCache;
    }
}
