package com.zennonex.com.spire.ms.System.Collections;

import java.util.TreeMap;

/**
 * A non-generic map of keys to values kept in key order.
 */
@SuppressWarnings("rawtypes")
public class SortedList extends TreeMap {

    private static final long serialVersionUID = 1L;

    /**
     * No comparator is given: keys need a natural order, and TreeMap refuses null keys.
     */
    public SortedList() {
        super();
    }
}
