package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The keys of a font dictionary, in the order read. */
public class sprepj {
    /**
     * The same list is always returned, so callers that change it change this object.
     */
    private final Items<sprzjj> items = new Items<sprzjj>();

    /** The keys. */
    public Items<sprzjj> spr___14337() {
        return items;
    }

    /** A list whose items are also taken by position. */
    public static class Items<T> extends ArrayList<T> {
        /**
         * An index outside 0 to size()-1 throws IndexOutOfBoundsException.
         */
        public T spr____106(int index) {
            return get(index);
        }
    }
}
