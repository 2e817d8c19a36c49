package com.zennonex.com.spire.ms.System.Collections.Generic;

/**
 * A sequence that can be walked with a generic enumerator.
 */
public interface IGenericEnumerable<T> extends Iterable<T> {

    /**
     * Narrows Iterable.iterator, so implementations still work in a for-each loop.
     */
    IGenericEnumerator<T> iterator();
}
