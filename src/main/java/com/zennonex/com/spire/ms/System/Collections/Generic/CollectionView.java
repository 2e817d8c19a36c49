/*
 * Gives a collection the generic collection interface by passing size, membership and iteration
 * straight to the wrapped collection, so later changes to that collection show through the view.
 */
package com.zennonex.com.spire.ms.System.Collections.Generic;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A read-only live view of the keys or values of a dictionary.
 */
public class CollectionView<T> extends AbstractCollection<T> implements IGenericCollection<T> {

    private final Collection<T> items;

    public CollectionView(Collection<T> items) {
        this.items = items;
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        final Iterator<T> it = items.iterator();
        return new IGenericEnumerator<T>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public T next() {
                return it.next();
            }
        };
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public void clear() {
        // Clearing is refused, and AbstractCollection's default add refuses too.
        throw new UnsupportedOperationException();
    }

    /** Copies the items into {@code array}, starting at {@code index}. */
    public void copyTo(T[] array, int index) {
        // No bounds check: with three items, an array of length 4 and index 2, slots 2 and 3 are
        // filled and the third write throws ArrayIndexOutOfBoundsException.
        for (T item : items) {
            array[index++] = item;
        }
    }
}
