package com.zennonex.com.spire.doc.packages;

/** Type descriptions and checked casts. */
public final class Reflect {
    private Reflect() {
    }

    /** The description of the class (one instance per class). */
    public static TypeInfo getType(Class<?> type) {
        return TypeInfo.of(type);
    }

    /** The object as the type, or null when it is not of the type. */
    public static <T> T castTo(Object o, Class<T> type) {
        // isInstance is false for null, so a null object gives null.
        return type.isInstance(o) ? type.cast(o) : null;
    }
}
