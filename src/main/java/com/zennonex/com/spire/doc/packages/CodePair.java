package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;

/** A key and its value. */
public class CodePair<K, V> extends KeyValuePair<K, V> {

    /**
     * Adds nothing to KeyValuePair; the key and value go straight to it.
     */
    public CodePair(K key, V value) {
        super(key, value);
    }
}
