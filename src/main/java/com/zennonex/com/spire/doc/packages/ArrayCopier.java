package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericEnumerator;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A live view over a Java array of any component type: reads and writes go to the wrapped array.
 */
public class ArrayCopier {

    private final Object array;

    /**
     * Null throws ArgumentNullException, and a non-array throws ArgumentException.
     */
    protected ArrayCopier(Object array) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (!array.getClass().isArray()) {
            throw new ArgumentException("not an array", "array");
        }
        this.array = array;
    }

    /** Wraps an array (of primitives or objects) without copying it. */
    public static ArrayCopier wrap(Object array) {
        // Null gives null instead of throwing. A non-array still throws.
        return array == null ? null : new ArrayCopier(array);
    }

    /** Same as {@link #wrap(Object)}. */
    public static ArrayCopier asArray(Object array) {
        return wrap(array);
    }

    /** Same as {@link #wrap(Object)}: the view writes through to the given array. */
    public static ArrayCopier toObjectArray(Object array) {
        return wrap(array);
    }

    /** The wrapped array. */
    public Object getArray() {
        return array;
    }

    /** The number of elements. */
    public int length() {
        return Array.getLength(array);
    }

    /** The number of elements. */
    public int size() {
        return Array.getLength(array);
    }

    /** The number of dimensions; Java arrays are one-dimensional (arrays of arrays are jagged). */
    public int getRank() {
        // This is 1 even for int[][], which is an array of arrays.
        return 1;
    }

    /** The element at {@code index}, boxed. */
    public Object getEntry(int index) {
        // Primitive elements come back boxed. A bad index throws ArrayIndexOutOfBoundsException.
        return Array.get(array, index);
    }

    /** Stores {@code value} at {@code index}, converting boxed numbers to the component type. */
    public void setEntry(Object value, int index) {
        Class<?> type = array.getClass().getComponentType();
        // Array.set throws IllegalArgumentException for a value the component type cannot hold.
        Array.set(array, index, convert(value, type));
    }

    private static Object convert(Object value, Class<?> type) {
        // A null value goes through unchanged, so storing null into a primitive array fails in
        // Array.set.
        if (!type.isPrimitive() || value == null) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // These are narrowing casts. Integer 300 into byte[] stores 44, and Double 2.9 into
            // int[] stores 2.
            if (type == int.class) return n.intValue();
            if (type == long.class) return n.longValue();
            if (type == short.class) return n.shortValue();
            if (type == byte.class) return n.byteValue();
            if (type == float.class) return n.floatValue();
            if (type == double.class) return n.doubleValue();
            if (type == char.class) return (char) n.intValue();
        }
        if (value instanceof Character) {
            char c = (Character) value;
            if (type == char.class) return c;
            // A character stored into a numeric array becomes its code, so 'A' into int[] stores
            // 65.
            return convert((int) c, type);
        }
        // Other values, such as Boolean, are left for Array.set to accept or reject.
        return value;
    }

    /** Copies {@code length} elements from {@code source[sourceIndex]} to {@code dest[destIndex]}. */
    public static void copy(ArrayCopier source, int sourceIndex, ArrayCopier dest, int destIndex, int length) {
        if (source == null || dest == null) {
            throw new ArgumentNullException(source == null ? "source" : "dest");
        }
        if (sourceIndex < 0 || destIndex < 0 || length < 0) {
            // Names the first negative argument, checked in this order.
            throw new ArgumentOutOfRangeException(sourceIndex < 0 ? "sourceIndex" : destIndex < 0 ? "destIndex" : "length");
        }
        if (sourceIndex + length > source.length() || destIndex + length > dest.length()) {
            throw new ArgumentException("source or destination too short", "length");
        }
        Class<?> from = source.array.getClass().getComponentType();
        Class<?> to = dest.array.getClass().getComponentType();
        // When the types match, or both are reference types with a compatible target,
        // System.arraycopy is used and overlap is handled. Otherwise each element goes through
        // setEntry with conversion.
        if (from == to || (!from.isPrimitive() && !to.isPrimitive() && to.isAssignableFrom(from))) {
            System.arraycopy(source.array, sourceIndex, dest.array, destIndex, length);
            return;
        }
        if (source.array == dest.array && sourceIndex < destIndex) {
            for (int i = length - 1; i >= 0; i--) {
                dest.setEntry(source.getEntry(sourceIndex + i), destIndex + i);
            }
        } else {
            for (int i = 0; i < length; i++) {
                dest.setEntry(source.getEntry(sourceIndex + i), destIndex + i);
            }
        }
    }

    /**
     * Copies {@code byteCount} bytes from one primitive array to another of the same element type;
     * offsets and count are in bytes and must be whole elements.
     */
    public static void blockCopy(ArrayCopier source, int sourceOffset, ArrayCopier dest, int destOffset, int byteCount) {
        Class<?> type = source.array.getClass().getComponentType();
        // Element sizes are taken from the source type only: 8, 4, 2, or 1 for byte and boolean.
        int size = type == long.class || type == double.class ? 8
                : type == int.class || type == float.class ? 4
                : type == short.class || type == char.class ? 2 : 1;
        // Offsets and counts are divided down to elements. For int arrays, offset 8 and count 12
        // copy 3 elements from index 2. Remainders are dropped.
        System.arraycopy(source.array, sourceOffset / size, dest.array, destOffset / size, byteCount / size);
    }

    /** Copies the first {@code length} elements of {@code source} to the start of {@code dest}. */
    public static void copyArray(ArrayCopier source, ArrayCopier dest, int length) {
        copy(source, 0, dest, 0, length);
    }

    /** A new list holding the items of the array. */
    public static <T> List<T> copyOf(T[] items) {
        // The ArrayList copy is resizable and separate from the array. A null array throws.
        return new ArrayList<T>(Arrays.asList(items));
    }

    /** A new list holding the items of the array. */
    public static <T> List<T> asList(T[] items) {
        return new ArrayList<T>(Arrays.asList(items));
    }

    /** A new list holding the items of the array. */
    public static <T> List<T> toList(T[] items) {
        return new ArrayList<T>(Arrays.asList(items));
    }

    /** A sequence over the values of an int array. */
    public static IGenericEnumerable<Integer> fromArray(final int[] values) {
        // Cloned, so later changes to values are not seen. Each iterator() starts again at 0.
        final int[] data = values.clone();
        return new IGenericEnumerable<Integer>() {
            @Override
            public IGenericEnumerator<Integer> iterator() {
                return new IGenericEnumerator<Integer>() {
                    private int index;

                    @Override
                    public boolean hasNext() {
                        return index < data.length;
                    }

                    @Override
                    public Integer next() {
                        if (index >= data.length) {
                            throw new NoSuchElementException();
                        }
                        return data[index++];
                    }
                };
            }
        };
    }

    /**
     * Searches the sorted range {@code [index, index + length)} for {@code value}.
     *
     * @return the index found, or the bitwise complement of the insertion point
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int binarySearch(Object[] array, int index, int length, Object value, Comparator comparer) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0 || length < 0 || index + length > array.length) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "length");
        }
        // With no comparer, elements must be Comparable, and nulls sort first.
        Comparator c = comparer != null ? comparer : (Comparator) Comparator.nullsFirst(Comparator.naturalOrder());
        int lo = index;
        int hi = index + length - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            int cmp = c.compare(array[mid], value);
            if (cmp == 0) {
                return mid;
            }
            if (cmp < 0) {
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        // For example, searching 4 in [1, 3, 5] ends with lo 2 and returns -3. With duplicates,
        // any matching index may come back.
        return ~lo;
    }

    /** The first index of {@code value} in {@code [startIndex, startIndex + count)}, or -1. */
    public static int indexOf(Object[] array, Object value, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (startIndex < 0 || count < 0 || startIndex + count > array.length) {
            throw new ArgumentOutOfRangeException(startIndex < 0 ? "startIndex" : "count");
        }
        // A count of 0 returns -1.
        for (int i = startIndex; i < startIndex + count; i++) {
            // Compares with value.equals, and null matches only null.
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
