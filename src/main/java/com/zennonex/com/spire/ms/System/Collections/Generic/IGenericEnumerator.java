package com.zennonex.com.spire.ms.System.Collections.Generic;

import java.util.Iterator;

/**
 * Walks the items of a generic sequence.
 */
public interface IGenericEnumerator<T> extends Iterator<T> {
}
