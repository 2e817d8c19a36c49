/*
 * Declares the non-generic indexed list contract: get and set by index, append returning an int,
 * insertion, removal by value or index, search and capacity flags.
 */
package com.zennonex.com.spire.ms.System.Collections;

/**
 * A non-generic collection reached by index.
 */
public interface IList extends ICollection {

    Object get_Item(int index);

    void set_Item(int index, Object value);

    int addItem(Object value);

    void insertItem(int index, Object value);

    void removeItem(Object value);

    void removeAt(int index);

    boolean contains(Object value);

    int indexOf(Object value);

    void clear();

    boolean isFixedSize();

    boolean isReadOnly();
}
