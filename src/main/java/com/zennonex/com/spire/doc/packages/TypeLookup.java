package com.zennonex.com.spire.doc.packages;

/** Looks up the description of a class or of an object's class. */
public final class TypeLookup {
    private TypeLookup() {
    }

    /** The description of the class (one instance per class). */
    public static TypeInfo typeOf(Class<?> type) {
        return TypeInfo.of(type);
    }

    /** The description of the object's class, or null for null. */
    public static TypeInfo typeOf(Object o) {
        // A null object gives null rather than a description, so callers must check the result
        // before using it.
        return o == null ? null : TypeInfo.of(o.getClass());
    }
}
