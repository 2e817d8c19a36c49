package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The relative addresses registered under each resource key. */
public final class MapRegistry {
    public static final MapRegistry instance = new MapRegistry();

    /**
     * Every access goes through a synchronized method, so this object's lock guards the map.
     */
    private final Map<ResourceKey, List<String>> entries = new HashMap<>();

    private MapRegistry() {
    }

    public synchronized void add(ResourceKey key, String relativeAddress) {
        // The same address may be added twice; each add is a separate registration.
        entries.computeIfAbsent(key, k -> new ArrayList<>()).add(relativeAddress);
    }

    /** Removes one registration of the address under the key; the key goes when it has none left. */
    public synchronized void remove(ResourceKey key, String relativeAddress) {
        List<String> list = entries.get(key);
        // List.remove drops only the first match, so one of two equal registrations stays.
        if (list != null && list.remove(relativeAddress) && list.isEmpty()) {
            entries.remove(key);
        }
    }
}
