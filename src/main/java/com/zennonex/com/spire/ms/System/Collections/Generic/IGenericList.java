package com.zennonex.com.spire.ms.System.Collections.Generic;

/**
 * A generic collection reached by index.
 */
public interface IGenericList<T> extends IGenericCollection<T> {

    /**
     * Index access by the runtime's names; List maps these onto get and set.
     */
    T get_Item(int index);

    void set_Item(int index, T value);

    void addItem(T item);
}
