/*
 * Declares the generic map contract: indexed lookup and overwrite, insert-only add, key test,
 * array-slot lookup and a view of the values.
 */
package com.zennonex.com.spire.ms.System.Collections.Generic;

/**
 * A generic map of keys to values.
 */
public interface IGenericDictionary<K, V> extends IGenericCollection<KeyValuePair<K, V>> {

    V get_Item(Object key);

    void set_Item(K key, V value);

    void addItem(K key, V value);

    boolean containsKey(Object key);

    boolean tryGetValue(Object key, V[] value);

    IGenericCollection<V> getValues();
}
