package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** Hands out one runtime type description per class, and casts by class token. */
public final class TypeRegistry {

    private static final ConcurrentHashMap<Class<?>, TypeInfo> TYPES = new ConcurrentHashMap<Class<?>, TypeInfo>();

    private TypeRegistry() {
    }

    /** The description of the class (the same object for each call), or null for a null class. */
    public static TypeInfo wrapType(Class type) {
        if (type == null) {
            return null;
        }
        TypeInfo info = TYPES.get(type);
        if (info == null) {
            info = new RuntimeTypeInfo(type);
            // Two threads may both build a description. putIfAbsent keeps whichever was stored
            // first, and every caller returns that one, so descriptions can be compared by
            // identity.
            TypeInfo earlier = TYPES.putIfAbsent(type, info);
            if (earlier != null) {
                info = earlier;
            }
        }
        return info;
    }

    /** The object as the given type, or null when it is not of that type. */
    @SuppressWarnings("unchecked")
    public static <T> T castTo(Object value, Class<T> type) {
        // isInstance is false for null, so a null value gives null instead of throwing.
        return type.isInstance(value) ? (T) value : null;
    }
}
