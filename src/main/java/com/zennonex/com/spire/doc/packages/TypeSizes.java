package com.zennonex.com.spire.doc.packages;

/** The sizes in bytes that values of the primitive types take in a native structure. */
public final class TypeSizes {
    private TypeSizes() {
    }

    /** The size of a value of the type; 0 for a type that is not primitive. */
    public static long sizeOf(Class<?> type) {
        if (type == long.class || type == Long.class || type == double.class || type == Double.class
                || type == Pointer.class) {
            // Pointer counts as 8 bytes, so structures are laid out with 64-bit pointers.
            return 8;
        }
        if (type == int.class || type == Integer.class || type == float.class || type == Float.class
                || type == boolean.class || type == Boolean.class) {
            // boolean takes 4 bytes here, not 1.
            return 4;
        }
        if (type == short.class || type == Short.class || type == char.class || type == Character.class) {
            return 2;
        }
        if (type == byte.class || type == Byte.class) {
            return 1;
        }
        // Null and every non-primitive class also give 0, so a zero size cannot tell an unknown
        // type from a sized one.
        return 0;
    }
}
