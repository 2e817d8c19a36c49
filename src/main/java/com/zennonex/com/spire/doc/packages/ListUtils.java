/*
 * Lets callers reserve room in a java.util.ArrayList before filling it, without changing its
 * contents.
 */
package com.zennonex.com.spire.doc.packages;

/** Helpers for lists. */
public final class ListUtils {

    private ListUtils() {
    }

    public static void ensureCapacity(java.util.ArrayList list, int capacity) {
        list.ensureCapacity(capacity);
    }
}
