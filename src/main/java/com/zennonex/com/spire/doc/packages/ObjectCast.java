package com.zennonex.com.spire.doc.packages;

/** Type checks on objects read from documents. */
public final class ObjectCast {

    private ObjectCast() {
    }

    /** The object as the given type, or null when it is not one; same as {@link Casts#cast(Object, Class)}. */
    public static <T> T cast(Object value, Class<T> type) {
        return Casts.cast(value, type);
    }

    /**
     * Alias of cast: a mismatch gives null, not an exception.
     */
    public static <T> T tryCast(Object value, Class<T> type) {
        return cast(value, type);
    }

    /**
     * Alias of cast, with the same null result for a mismatch.
     */
    public static <T> T as(Object value, Class<T> type) {
        return cast(value, type);
    }
}
