package com.zennonex.com.spire.ms.System.Collections;

import java.util.Iterator;

/**
 * Walks a collection; {@link #reset()} starts the walk again.
 */
public interface IEnumerator<T> extends Iterator<T> {

    T getCurrent();

    void reset();
}
