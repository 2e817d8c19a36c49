package com.zennonex.com.spire.doc.packages;

/** Type checks on objects read from documents. */
public final class ObjectCaster {

    private ObjectCaster() {
    }

    /** The object as the given type, or null when it is not one. */
    public static <T> T cast(Object value, Class<T> type) {
        return TypeCast.as(value, type);
    }

    /**
     * Same as cast; there is no throwing variant here.
     */
    public static <T> T tryCast(Object value, Class<T> type) {
        return cast(value, type);
    }
}
