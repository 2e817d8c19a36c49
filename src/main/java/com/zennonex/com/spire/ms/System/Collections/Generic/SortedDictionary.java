package com.zennonex.com.spire.ms.System.Collections.Generic;

import java.util.TreeMap;

/**
 * A map of keys to values kept in key order.
 */
public class SortedDictionary<K, V> extends TreeMap<K, V> {

    private static final long serialVersionUID = 1L;

    public SortedDictionary() {
        super();
    }

    /** Adds a new key; a key already there is an error. */
    public void addItem(K key, V value) {
        // Null is refused here with the key named; keys must also be comparable with each other.
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (containsKey(key)) {
            throw new IllegalArgumentException("An item with the same key has already been added.");
        }
        put(key, value);
    }

    /**
     * Values come in key order.
     */
    public CollectionView<V> getValues() {
        return new CollectionView<V>(values());
    }
}
