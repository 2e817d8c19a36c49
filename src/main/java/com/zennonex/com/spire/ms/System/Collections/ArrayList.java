package com.zennonex.com.spire.ms.System.Collections;

import com.zennonex.com.spire.doc.packages.ArrayCopier;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A growable non-generic list reached by index, over {@link java.util.ArrayList}.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ArrayList extends java.util.ArrayList implements IList {

    private static final long serialVersionUID = 1L;

    public ArrayList() {
        super();
    }

    public ArrayList(int capacity) {
        // A negative capacity is clamped to 0, where java.util.ArrayList would throw.
        super(Math.max(capacity, 0));
    }

    public ArrayList(Collection items) {
        super(items);
    }

    /** The list as a {@link java.util.ArrayList}; it already is one. */
    public static java.util.ArrayList toJava(ArrayList list) {
        // The same object comes back, not a copy, so changes show through both names.
        return list;
    }

    public Object get_Item(int index) {
        return get(index);
    }

    public void set_Item(int index, Object value) {
        set(index, value);
    }

    /** Adds {@code value} at the end and gives its index. */
    public int addItem(Object value) {
        add(value);
        // Right after the append, the new item is last, so its index is size() - 1.
        return size() - 1;
    }

    public void addRange(Collection items) {
        if (items == null) {
            // A null argument throws with the message "c", before anything is added.
            throw new NullPointerException("c");
        }
        addAll(items);
    }

    public void addRange(Object[] items) {
        if (items == null) {
            throw new NullPointerException("c");
        }
        java.util.Collections.addAll(this, items);
    }

    public void insertItem(int index, Object value) {
        add(index, value);
    }

    public void removeItem(Object value) {
        // Removes only the first equal item. A boxed Integer goes here, not to removeAt.
        remove(value);
    }

    public void removeAt(int index) {
        // The int argument picks remove(int index), so this removes by position.
        remove(index);
    }

    /** Sorts the items in their natural order. */
    public void sort() {
        // A null comparator means natural order, so every item must be Comparable or the sort
        // throws ClassCastException.
        sort(null);
    }

    /** The items in a new array whose items are of {@code type}. */
    public Object[] toArray(Class<?> type) {
        // type must be a reference type: for a primitive, Array.newInstance gives an array that
        // the Object[] cast rejects. The array has exactly size() slots, so toArray fills this
        // one.
        Object[] array = (Object[]) Array.newInstance(type, size());
        return toArray(array);
    }

    /** The items in a new array of the described element type. */
    public Object[] toArray(com.zennonex.com.spire.doc.packages.TypeInfo type) {
        return toArray(type.getRuntimeClass());
    }

    /** Copies the items into {@code array}, starting at {@code index}. */
    public void copyTo(ArrayCopier array, int index) {
        for (int i = 0; i < size(); i++) {
            array.setEntry(get(i), index + i);
        }
    }

    /** Copies {@code count} items from {@code index} into {@code array}, starting at {@code arrayIndex}. */
    public void copyTo(int index, ArrayCopier array, int arrayIndex, int count) {
        // The source range is checked before any write, so a bad range copies nothing. arrayIndex
        // is not checked here.
        if (index < 0 || count < 0 || index + count > size()) {
            throw new IndexOutOfBoundsException();
        }
        for (int i = 0; i < count; i++) {
            array.setEntry(get(index + i), arrayIndex + i);
        }
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        return this;
    }

    @Override
    public IEnumerator iterator() {
        return new IEnumerator() {
            // ArrayList.super is needed here: this.iterator() would return to this override.
            private Iterator items = ArrayList.super.iterator();
            private Object current;
            private boolean started;

            public boolean hasNext() {
                return items.hasNext();
            }

            public Object next() {
                current = items.next();
                started = true;
                return current;
            }

            public void remove() {
                items.remove();
            }

            // Throws before the first next(). After remove() it still returns the removed item.
            public Object getCurrent() {
                if (!started) {
                    throw new NoSuchElementException();
                }
                return current;
            }

            // Starts over on the list as it is now.
            public void reset() {
                items = ArrayList.super.iterator();
                current = null;
                started = false;
            }
        };
    }
}
