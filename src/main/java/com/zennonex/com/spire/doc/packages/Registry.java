package com.zennonex.com.spire.doc.packages;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The live objects that hold shared drawing resources; a disposed object leaves it. */
public final class Registry {

    /**
     * The weak keys do not keep entries alive, and the synchronized wrapper lets threads remove
     * entries concurrently.
     */
    private static final Set<Object> ENTRIES = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private Registry() {
    }

    public static void unregister(Object entry) {
        // Removing an entry that is not present does nothing.
        ENTRIES.remove(entry);
    }
}
