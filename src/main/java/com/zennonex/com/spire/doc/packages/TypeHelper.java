package com.zennonex.com.spire.doc.packages;

/** Checked and unchecked casts by class token. */
public final class TypeHelper {
    private TypeHelper() {
    }

    /** Returns the object as the given type, or null when it is not of that type. */
    @SuppressWarnings("unchecked")
    public static <T> T as(Object obj, Class<T> type) {
        // null is an instance of no type, so it also gives null.
        return type.isInstance(obj) ? (T) obj : null;
    }

    public static <T> T castTo(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T castOrNull(Object obj, Class<T> type) {
        return as(obj, type);
    }

    /** The runtime type description of a class. */
    public static TypeInfo getType(Class<?> type) {
        return TypeRegistry.wrapType(type);
    }

    /** The serialization type of a class. */
    public static Type typeOf(Class<?> type) {
        // A Class argument picks this overload over typeOf(Object). Cast the argument to Object to
        // get the type of the Class object itself.
        return TypeResolver.resolve(type);
    }

    /** The runtime type of an object. */
    public static ClrType typeOf(Object obj) {
        // A null object throws a NullPointerException.
        return new ClrType(obj.getClass());
    }

    /** Casts the object to the type; an object of another type gives null. */
    public static <T> T cast(Object obj, Class<T> type) {
        return as(obj, type);
    }
}
