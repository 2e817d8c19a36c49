package com.zennonex.com.spire.doc.packages;

/** Casts by class token. */
public final class TypeCaster {
    private TypeCaster() {
    }

    /** Casts the object to the type; an object of another type raises a ClassCastException. */
    public static <T> T cast(Object obj, Class<T> type) {
        // null passes through as null; only a non-null object of another type throws.
        return obj == null ? null : type.cast(obj);
    }
}
