package com.zennonex.com.spire.doc.packages;

/** Checked casts. */
public final class Cast {
    private Cast() {
    }

    /** The object as the type, or null when it is not one. */
    public static <T> T as(Object value, Class<T> type) {
        // isInstance is false for null, so a null value gives null rather than an exception.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
