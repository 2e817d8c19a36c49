package com.zennonex.com.spire.doc.packages;

/** Checked and unchecked casts by class token. */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** Returns the object as the given type, or null when it is not of that type. */
    public static <T> T as(Object obj, Class<T> type) {
        return TypeCast.as(obj, type);
    }

    /**
     * asType, safeCast, tryCast and cast all give the same result as as: null on mismatch.
     */
    public static <T> T asType(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T safeCast(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T tryCast(Object obj, Class<T> type) {
        return as(obj, type);
    }

    /** The runtime type description of a class. */
    public static TypeInfo toType(Class<?> type) {
        // A null class gives null. Otherwise the same description object is returned on each call.
        return TypeRegistry.wrapType(type);
    }

    /** Casts the object to the type; an object of another type gives null. */
    public static <T> T cast(Object obj, Class<T> type) {
        return as(obj, type);
    }
}
