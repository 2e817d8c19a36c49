package com.zennonex.com.spire.ms.System.Collections.Generic;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * A growable list reached by index, with the list operations of the runtime over
 * {@link java.util.ArrayList}.
 */
public class List<T> extends ArrayList<T> implements IGenericList<T> {

    private static final long serialVersionUID = 1L;

    public List() {
        super();
    }

    /**
     * A negative capacity is taken as zero instead of letting ArrayList throw.
     */
    public List(int capacity) {
        super(Math.max(capacity, 0));
    }

    public List(Iterable<? extends T> items) {
        super();
        addRange(items);
    }

    public T get_Item(int index) {
        return get(index);
    }

    public void set_Item(int index, T value) {
        set(index, value);
    }

    public void addItem(T item) {
        add(item);
    }

    /**
     * A Collection is added in one step, any other Iterable item by item. Null is refused before
     * anything is added.
     */
    public void addRange(Iterable<? extends T> items) {
        if (items == null) {
            throw new NullPointerException("collection");
        }
        if (items instanceof Collection) {
            addAll((Collection<? extends T>) items);
        } else {
            for (T item : items) {
                add(item);
            }
        }
    }

    /**
     * Null is refused; otherwise the items are appended in array order.
     */
    public void addRange(T[] items) {
        if (items == null) {
            throw new NullPointerException("collection");
        }
        Collections.addAll(this, items);
    }

    public void insertItem(int index, T item) {
        add(index, item);
    }

    /** Removes the first occurrence of {@code item} and tells whether there was one. */
    public boolean removeItem(T item) {
        // Goes by value even when T is Integer, since item is typed T; removeAt goes by index.
        return remove(item);
    }

    public void removeAt(int index) {
        remove(index);
    }

    /** Removes {@code count} items starting at {@code index}. */
    @Override
    public void removeRange(int index, int count) {
        // The second argument is a count, not an end index: removeRange(2, 3) removes the items at
        // 2, 3 and 4. The sum is checked against size before anything is removed.
        if (index < 0 || count < 0 || index + count > size()) {
            throw new IndexOutOfBoundsException();
        }
        super.removeRange(index, index + count);
    }

    /**
     * A view of a part of this list. It is built over the index operations, so that clearing it
     * does not go through the count-based {@link #removeRange(int, int)}.
     */
    @Override
    public java.util.List<T> subList(final int fromIndex, final int toIndex) {
        if (fromIndex < 0 || toIndex > size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException();
        }
        return new AbstractList<T>() {
            // The view keeps its own length and counts only adds and removes made through it.
            private int length = toIndex - fromIndex;

            public T get(int index) {
                checkIndex(index, length);
                return List.this.get(fromIndex + index);
            }

            public T set(int index, T value) {
                checkIndex(index, length);
                return List.this.set(fromIndex + index, value);
            }

            public void add(int index, T value) {
                // Insertion may also go at length, just past the view's last item.
                checkIndex(index, length + 1);
                List.this.add(fromIndex + index, value);
                length++;
            }

            public T remove(int index) {
                checkIndex(index, length);
                length--;
                return List.this.remove(fromIndex + index);
            }

            public int size() {
                return length;
            }
        };
    }

    private static void checkIndex(int index, int length) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
    }

    /** Sorts the items in their natural order. */
    public void sort() {
        // A null comparator means natural order; the items must be Comparable.
        sort(null);
    }

    /** The index of {@code item} in this sorted list, or the complement of where it would go. */
    @SuppressWarnings("unchecked")
    public int binarySearch(T item) {
        // The list must already be sorted in natural order. A miss gives -(insertion point) - 1:
        // searching 4 in [1, 3, 5] gives -3.
        return Collections.binarySearch((java.util.List<Comparable<? super T>>) (java.util.List<?>) this, item);
    }

    /** Copies the items into {@code array}, starting at {@code arrayIndex}. */
    public void copyToTArray(T[] array, int arrayIndex) {
        // array needs room for size() items from arrayIndex; items are written in order until it
        // runs out, which then throws.
        for (int i = 0; i < size(); i++) {
            array[arrayIndex + i] = get(i);
        }
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        // The wrapper passes remove through, so removing while walking works as with ArrayList.
        final Iterator<T> it = super.iterator();
        return new IGenericEnumerator<T>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public T next() {
                return it.next();
            }

            public void remove() {
                it.remove();
            }
        };
    }
}
