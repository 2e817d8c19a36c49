package com.zennonex.com.spire.ms.System.Collections;

import com.zennonex.com.spire.doc.packages.ArrayCopier;

/**
 * A non-generic collection that knows its size and can copy itself into an array.
 */
@SuppressWarnings("rawtypes")
public interface ICollection extends Iterable {

    int size();

    void copyTo(ArrayCopier array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    /**
     * Narrows Iterable.iterator to the enumerator with getCurrent and reset.
     */
    IEnumerator iterator();
}
