package com.zennonex.com.spire.ms.System.Collections.Generic;

/**
 * A generic sequence that knows its size.
 */
public interface IGenericCollection<T> extends IGenericEnumerable<T> {

    /**
     * Named like java.util.Collection, so classes built on ArrayList meet this with inherited
     * methods.
     */
    int size();

    void clear();
}
