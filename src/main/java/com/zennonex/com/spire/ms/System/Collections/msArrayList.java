package com.zennonex.com.spire.ms.System.Collections;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * List operations of the runtime, applied to any Java collection.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class msArrayList {

    private msArrayList() {
    }

    /** Adds {@code value} at the end of {@code list} and gives its index. */
    public static int add(Collection list, Object value) {
        list.add(value);
        // The index is size minus one after the add, where an appended item lands.
        return list.size() - 1;
    }

    public static void addRange(Collection list, Collection items) {
        // Null is refused before list is touched.
        if (items == null) {
            throw new NullPointerException("c");
        }
        list.addAll(items);
    }

    /** The items of {@code list} in a new array whose items are of {@code type}. */
    public static Object[] toArray(Collection list, Class<?> type) {
        // type must be a reference type, since a primitive gives a primitive array and the cast
        // fails. The array is sized exactly, so toArray fills it.
        Object[] array = (Object[]) Array.newInstance(type, list.size());
        return list.toArray(array);
    }
}
