package com.zennonex.com.spire.ms.System.Collections.Generic;

import java.util.NoSuchElementException;

/**
 * A doubly linked list whose nodes are handed out as {@link LinkedListNode}s.
 */
public class LinkedList<T> implements IGenericCollection<T> {

    private LinkedListNode<T> first;
    private LinkedListNode<T> last;
    private int count;

    public LinkedList() {
    }

    /** Adds {@code value} at the end and gives its node. */
    public LinkedListNode<T> addLast(T value) {
        // The node remembers its list; clear sets that back to null.
        LinkedListNode<T> node = new LinkedListNode<T>(this, value);
        node.previous = last;
        if (last == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
        count++;
        return node;
    }

    /** The last node, or null when the list is empty. */
    public LinkedListNode<T> getLast() {
        return last;
    }

    public int getCount() {
        return count;
    }

    /**
     * Same number as getCount.
     */
    public int size() {
        return count;
    }

    public void clear() {
        // Every node is unlinked, so nodes already handed out keep no list or neighbours.
        for (LinkedListNode<T> node = first; node != null; ) {
            LinkedListNode<T> next = node.next;
            node.list = null;
            node.previous = null;
            node.next = null;
            node = next;
        }
        first = null;
        last = null;
        count = 0;
    }

    public Enumerator<T> iterator() {
        return new Enumerator<T>(first);
    }

    /** Walks the values of a linked list from first to last. */
    public static final class Enumerator<T> implements IGenericEnumerator<T> {

        private LinkedListNode<T> node;

        /**
         * The walk starts at the first node as it is now; an empty list gives an empty walk.
         */
        Enumerator(LinkedListNode<T> first) {
            this.node = first;
        }

        public boolean hasNext() {
            return node != null;
        }

        public T next() {
            if (node == null) {
                throw new NoSuchElementException();
            }
            T value = node.getValue();
            // Follows the next links as they stand at each step.
            node = node.next;
            return value;
        }
    }
}
