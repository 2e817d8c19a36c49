package com.zennonex.com.spire.doc.packages;

import java.lang.reflect.Array;

/** An array of any element type, read and copied element by element. */
public final class sprhjw {
    private final Object array;

    private sprhjw(Object array) {
        this.array = array;
    }

    public static sprhjw spr___20599(int[] array) {
        return new sprhjw(array);
    }

    public static sprhjw spr___20599(long[] array) {
        return new sprhjw(array);
    }

    public static sprhjw spr___20599(char[] array) {
        return new sprhjw(array);
    }

    public static sprhjw spr___20599(Object[] array) {
        return new sprhjw(array);
    }

    /** The array wrapped. */
    public Object getArray() {
        return array;
    }

    /** The number of elements. */
    public int spr___2202() {
        // Array.getLength works for primitive and object arrays alike, since the array is held as
        // an Object.
        return Array.getLength(array);
    }

    /** The element at the index. */
    public Object spr___1534(int index) {
        return Array.get(array, index);
    }

    /** Copies the first length elements of the source into the destination, converting their type. */
    public static void spr_____11826(sprhjw source, sprhjw destination, int length) {
        Class<?> target = destination.array.getClass().getComponentType();
        // The caller sets the length; if the source or the destination is shorter,
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < length; i++) {
            Object v = Array.get(source.array, i);
            // Numbers going into primitive arrays are narrowed as Java casts do, so 300 in a byte
            // array becomes 44 and 2.7 in an int array becomes 2.
            if (target.isPrimitive() && v instanceof Number) {
                Number n = (Number) v;
                if (target == int.class) {
                    Array.setInt(destination.array, i, n.intValue());
                } else if (target == long.class) {
                    Array.setLong(destination.array, i, n.longValue());
                } else if (target == short.class) {
                    Array.setShort(destination.array, i, n.shortValue());
                } else if (target == byte.class) {
                    Array.setByte(destination.array, i, n.byteValue());
                } else if (target == float.class) {
                    Array.setFloat(destination.array, i, n.floatValue());
                } else {
                    Array.setDouble(destination.array, i, n.doubleValue());
                }
            } else {
                // Array.set unwraps and widens the value where it can, and throws
                // IllegalArgumentException when the type does not fit.
                Array.set(destination.array, i, v);
            }
        }
    }

    /** The index of the first element equal to the value among count elements from start, or -1. */
    public static int spr〨____57(sprhjw array, Object value, int start, int count) {
        for (int i = start; i < start + count; i++) {
            // The value must not be null. It is compared by its own equals, so the Integer 1 does
            // not match the Long 1 read from a long[].
            if (value.equals(Array.get(array.array, i))) {
                return i;
            }
        }
        return -1;
    }
}
