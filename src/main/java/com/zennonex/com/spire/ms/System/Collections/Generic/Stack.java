package com.zennonex.com.spire.ms.System.Collections.Generic;

import java.util.ArrayList;
import java.util.EmptyStackException;

/**
 * A last-in first-out collection; it is walked from the top down.
 */
public class Stack<T> implements IGenericCollection<T> {

    private final ArrayList<T> items = new ArrayList<T>();

    public Stack() {
    }

    /**
     * The top is the end of the list; null items are allowed.
     */
    public void push(T item) {
        items.add(item);
    }

    /** Takes the top item off; an empty stack is an error. */
    public T pop() {
        if (items.isEmpty()) {
            throw new EmptyStackException();
        }
        return items.remove(items.size() - 1);
    }

    /** The top item, left in place; an empty stack is an error. */
    public T peek() {
        if (items.isEmpty()) {
            throw new EmptyStackException();
        }
        return items.get(items.size() - 1);
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    /** The place of {@code item} counted from the top (0), or -1. */
    public int indexOf(Object item) {
        // lastIndexOf finds the topmost copy. After pushing a, b, c: c is at 0 and a is at 2.
        int i = items.lastIndexOf(item);
        return i < 0 ? -1 : items.size() - 1 - i;
    }

    public IGenericEnumerator<T> iterator() {
        return new IGenericEnumerator<T>() {
            // Starts from the top as it is when the walk begins.
            private int next = items.size() - 1;

            public boolean hasNext() {
                return next >= 0;
            }

            public T next() {
                if (next < 0) {
                    throw new java.util.NoSuchElementException();
                }
                return items.get(next--);
            }
        };
    }
}
