package com.zennonex.com.spire.ms.System.Collections.Generic;

import java.util.Map;
import java.util.Objects;

/**
 * A key and its value, as handed out when a dictionary is walked.
 */
public class KeyValuePair<K, V> implements Map.Entry<K, V> {

    protected K key;
    protected V value;

    /**
     * Key and value both stay null.
     */
    public KeyValuePair() {
    }

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    /** A pair is a value: it cannot be changed once made. */
    public V setValue(V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any Map.Entry with equal key and value, so pairs match java.util entries.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
        return Objects.equals(key, other.getKey()) && Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, the Map.Entry rule, so hashes agree with equal java.util
        // entries.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "[" + key + ", " + value + "]";
    }
}
