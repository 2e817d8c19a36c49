package com.zennonex.com.spire.doc.packages;

import java.util.Objects;

/** Null-safe equality and casts. */
public final class ObjectUtil {

    private ObjectUtil() {
    }

    public static boolean equalsValue(Object a, Object b) {
        // Two nulls are equal; otherwise a.equals(b) decides.
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** True when both are the same object. */
    public static boolean isSame(Object a, Object b) {
        // Identity only: two equal strings may still be different objects.
        return a == b;
    }

    /** The object as the given type, or null when it is not one. */
    public static <T> T castTo(Object value, Class<T> type) {
        // A null value gives null, since isInstance(null) is false.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
