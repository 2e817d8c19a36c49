package com.zennonex.com.spire.doc.packages;

/** Type-checked casts that give null instead of throwing. */
public final class CastHelper {

    private CastHelper() {
    }

    /** The object as {@code type}, or null when it is null or of another type. */
    public static <T> T tryCast(Object obj, Class<T> type) {
        // isInstance is false for null, so a null object yields null and never throws
        // ClassCastException.
        return type.isInstance(obj) ? type.cast(obj) : null;
    }

    /** Same as {@link #tryCast(Object, Class)}. */
    public static <T> T as(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }
}
