package com.zennonex.com.spire.ms.System.Collections;

import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;

/**
 * Walks the entries of a dictionary, giving the key and value of the current one.
 */
public interface IDictionaryEnumerator<K, V> extends IEnumerator<KeyValuePair<K, V>> {

    K getKey();

    V getValue();

    DictionaryEntry getEntry();
}
