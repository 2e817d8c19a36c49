package com.zennonex.com.spire.doc.packages;

/** Shape helpers. */
public final class ShapeUtils {

    private ShapeUtils() {
    }

    /** The object as the type; a ClassCastException when it is not one. */
    public static <T> T cast(Object value, Class<T> type) {
        // Class.cast passes a null value through as null and does not throw.
        return type.cast(value);
    }
}
