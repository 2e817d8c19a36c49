package com.zennonex.com.spire.ms.System.Collections.Generic;

/**
 * A node of a {@link LinkedList}, holding one value.
 */
public final class LinkedListNode<T> {

    /**
     * Package-private links, so only LinkedList rewires nodes; list is null after clear.
     */
    LinkedList<T> list;
    LinkedListNode<T> previous;
    LinkedListNode<T> next;
    private T value;

    LinkedListNode(LinkedList<T> list, T value) {
        this.list = list;
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
