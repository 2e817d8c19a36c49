package com.zennonex.com.spire.doc.packages;

import java.util.Iterator;

/** Walks the items of a value list. */
public interface ValueIterator<T> extends Iterator<T> {
}
