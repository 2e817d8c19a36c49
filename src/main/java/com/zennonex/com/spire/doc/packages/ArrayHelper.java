package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** Array helpers: live wrapping, element copies and sorting. */
public final class ArrayHelper {

    /**
     * Static helpers only, so no instances.
     */
    private ArrayHelper() {
    }

    /** Wraps an array without copying it. */
    public static ArrayCopier wrap(Object array) {
        // Null gives null. Writes through the view reach the given array.
        return ArrayCopier.wrap(array);
    }

    /** Copies {@code length} elements between two wrapped arrays. */
    public static void copy(ArrayCopier source, int sourceIndex, ArrayCopier dest, int destIndex, int length) {
        ArrayCopier.copy(source, sourceIndex, dest, destIndex, length);
    }

    /** Sorts the array in ascending order. */
    public static void sort(int[] values) {
        // A null array throws NullPointerException.
        Arrays.sort(values);
    }
}
