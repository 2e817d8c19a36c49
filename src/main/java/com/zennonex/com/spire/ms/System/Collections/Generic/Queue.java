/*
 * Keeps items first in, first out in an ArrayDeque. enqueue appends at the tail, and both the
 * enumerator and toArray read from head to tail, so items come back in the order they were added.
 */
package com.zennonex.com.spire.ms.System.Collections.Generic;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A first-in first-out collection.
 */
public class Queue<T> implements IGenericCollection<T> {

    private final ArrayDeque<T> items = new ArrayDeque<T>();

    public Queue() {
    }

    public void enqueue(T item) {
        // ArrayDeque refuses null elements, so enqueueing null throws NullPointerException.
        items.addLast(item);
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    /** The items in queue order, in {@code array} when it is large enough. */
    public T[] toArray(T[] array) {
        return items.toArray(array);
    }

    public IGenericEnumerator<T> iterator() {
        final Iterator<T> it = items.iterator();
        // Only hasNext and next are defined, so remove falls back to Iterator's default, which
        // throws UnsupportedOperationException.
        return new IGenericEnumerator<T>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public T next() {
                return it.next();
            }
        };
    }
}
