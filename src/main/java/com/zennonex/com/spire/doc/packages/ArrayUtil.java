package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** Array helpers for byte and object arrays. */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /** True when both arrays are null, or hold the same bytes. */
    public static boolean areEqual(byte[] a, byte[] b) {
        // Null and an empty array are not equal.
        return Arrays.equals(a, b);
    }

    /** A copy of the array, or null for null. */
    public static byte[] copy(byte[] data) {
        // Cloned, so writes to the result do not reach data.
        return data == null ? null : data.clone();
    }

    /** A live view over the array, for element copies that write through to it. */
    public static ArrayCopier copyOf(Object array) {
        // Not a copy: writes through the view reach the given array.
        return ArrayCopier.wrap(array);
    }

    /** Sorts the items by their natural order. */
    public static void sort(Object[] items) {
        // Elements must be mutually Comparable. Otherwise this throws ClassCastException.
        Arrays.sort(items);
    }

    /** The first index of {@code value} in the array, or -1. */
    public static int indexOf(Object[] array, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        return ArrayCopier.indexOf(array, value, 0, array.length);
    }

    /** The bytes boxed into an object array; the type argument is not used. */
    public static Byte[] toObjectArray(byte[] data, Object type) {
        // Null data throws NullPointerException.
        Byte[] result = new Byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[i];
        }
        return result;
    }

    /** The boxed numbers of the array as bytes; the type argument is not used. */
    public static byte[] toByteArray(Object[] items, Object type) {
        byte[] result = new byte[items.length];
        for (int i = 0; i < items.length; i++) {
            Object item = items[i];
            if (item instanceof Number) {
                // Truncates to 8 bits, so 300 becomes 44.
                result[i] = ((Number) item).byteValue();
            } else if (item instanceof Character) {
                result[i] = (byte) ((Character) item).charValue();
            } else {
                // Null and any other type are rejected.
                throw new ArgumentException("not a number: " + item, "items");
            }
        }
        return result;
    }

    /** A shallow copy of the given array (of any type), or null when it is not an array. */
    public static Object toArrayCopy(Object array) {
        if (array == null || !array.getClass().isArray()) {
            // Null or a non-array returns null instead of throwing.
            return null;
        }
        int length = java.lang.reflect.Array.getLength(array);
        Object copy = java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), length);
        // Shallow: an object array's copy shares the same element objects.
        System.arraycopy(array, 0, copy, 0, length);
        return copy;
    }
}
