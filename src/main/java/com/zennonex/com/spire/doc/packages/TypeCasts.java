package com.zennonex.com.spire.doc.packages;

/** Checked and unchecked casts by class token. */
public final class TypeCasts {
    private TypeCasts() {
    }

    /** Returns the object as the given type, or null when it is not of that type. */
    public static <T> T as(Object obj, Class<T> type) {
        // All the casts here delegate to TypeCast.as, so a mismatch or null gives null and nothing
        // throws.
        return TypeCast.as(obj, type);
    }

    public static <T> T cast(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T castTo(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T castOrNull(Object obj, Class<T> type) {
        return as(obj, type);
    }
}
