package com.zennonex.com.spire.ms.System.Collections.Generic;

import com.zennonex.com.spire.ms.System.Collections.DictionaryEnumerator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of keys to values that is walked in the order the keys were added, handing out
 * {@link KeyValuePair}s.
 */
public class Dictionary<K, V> extends LinkedHashMap<K, V> implements IGenericDictionary<K, V> {

    private static final long serialVersionUID = 1L;

    public Dictionary() {
        super();
    }

    public Dictionary(int capacity) {
        // A negative capacity is clamped to 0 rather than thrown on.
        super(Math.max(capacity, 0));
    }

    public Dictionary(Map<? extends K, ? extends V> map) {
        super(map);
    }

    /** The value of {@code key}; a key that is not there is an error. */
    public V get_Item(Object key) {
        V value = get(key);
        // A key stored with a null value returns null. Only a missing key is an error.
        if (value == null && !containsKey(key)) {
            throw new KeyNotFoundException(String.valueOf(key));
        }
        return value;
    }

    public void set_Item(K key, V value) {
        put(key, value);
    }

    /** Adds a new key; a key already there is an error. */
    public void addItem(K key, V value) {
        // A duplicate key throws before anything is written, so the existing value stays.
        if (containsKey(key)) {
            throw new IllegalArgumentException("An item with the same key has already been added.");
        }
        put(key, value);
    }

    public boolean removeItemByKey(Object key) {
        if (!containsKey(key)) {
            return false;
        }
        remove(key);
        return true;
    }

    /** Puts the value of {@code key} in {@code value[0]} and tells whether the key is there. */
    public boolean tryGetValue(Object key, V[] value) {
        // value must have at least one slot. A missing key sets value[0] to null.
        if (containsKey(key)) {
            value[0] = get(key);
            return true;
        }
        value[0] = null;
        return false;
    }

    public CollectionView<K> getKeys() {
        // Both views are live over the map, in the order the keys were added.
        return new CollectionView<K>(keySet());
    }

    public CollectionView<V> getValues() {
        return new CollectionView<V>(values());
    }

    public DictionaryEnumerator<K, V> iterator() {
        return new DictionaryEnumerator<K, V>(this) {
            protected KeyValuePair<K, V> toPair(Map.Entry<K, V> entry) {
                // Each pair is a new object built from the entry, made afresh on every step of the
                // walk.
                return new KeyValuePair<K, V>(entry.getKey(), entry.getValue());
            }
        };
    }
}
