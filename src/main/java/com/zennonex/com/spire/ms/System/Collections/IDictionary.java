/*
 * Declares the non-generic map contract: lookup, overwrite, insert-only add, removal, key test,
 * key and value views, with iterator narrowed to an entry enumerator.
 */
package com.zennonex.com.spire.ms.System.Collections;

/**
 * A non-generic map of keys to values.
 */
public interface IDictionary extends ICollection {

    Object get_Item(Object key);

    void set_Item(Object key, Object value);

    void addItem(Object key, Object value);

    void removeItem(Object key);

    boolean contains(Object key);

    void clear();

    ICollection getKeys();

    ICollection getValues();

    boolean isFixedSize();

    boolean isReadOnly();

    IDictionaryEnumerator iterator();
}
