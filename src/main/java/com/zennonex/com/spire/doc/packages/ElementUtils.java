package com.zennonex.com.spire.doc.packages;

/** Casts of reader nodes. */
public final class ElementUtils {

    private ElementUtils() {
    }

    /** The node as the given type, or null when it is not of that type. */
    public static <T> T castNode(Object node, Class<T> type) {
        // A null node gives null, since isInstance is false for null.
        return type.isInstance(node) ? type.cast(node) : null;
    }
}
