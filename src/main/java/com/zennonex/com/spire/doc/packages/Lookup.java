package com.zennonex.com.spire.doc.packages;

/** Finds items of a given type in a collection. */
public final class Lookup {

    private Lookup() {
    }

    /** The first item of {@code items} that is a {@code type}, or null. */
    public static <T> T getFirst(Iterable<?> items, Class<T> type) {
        // Items are tried in iteration order; null items never match, since isInstance(null) is
        // false.
        for (Object item : items) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }
}
