package com.zennonex.com.spire.doc.packages;

/** Checked and unchecked casts by class token. */
public final class TypeUtil {
    private TypeUtil() {
    }

    /** Returns the object as the given type, or null when it is not of that type. */
    public static <T> T as(Object obj, Class<T> type) {
        return TypeCast.as(obj, type);
    }

    /**
     * Same result as as: a mismatch gives null, not a ClassCastException.
     */
    public static <T> T castTo(Object obj, Class<T> type) {
        return as(obj, type);
    }

    /** Casts the object to the type; an object of another type gives null. */
    public static <T> T cast(Object obj, Class<T> type) {
        return as(obj, type);
    }
}
