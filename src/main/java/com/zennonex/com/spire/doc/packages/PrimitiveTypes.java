package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** Maps the primitive classes to their wrapper classes and back. */
public final class PrimitiveTypes {

    private static final Map<Class<?>, Class<?>> BOXED = new HashMap<Class<?>, Class<?>>();
    private static final Map<Class<?>, Class<?>> UNBOXED = new HashMap<Class<?>, Class<?>>();

    static {
        put(boolean.class, Boolean.class);
        put(byte.class, Byte.class);
        put(char.class, Character.class);
        put(short.class, Short.class);
        put(int.class, Integer.class);
        put(long.class, Long.class);
        put(float.class, Float.class);
        put(double.class, Double.class);
        // void maps to Void as well, so getBoxedClass(void.class) gives Void.
        put(void.class, Void.class);
    }

    private PrimitiveTypes() {
    }

    private static void put(Class<?> primitive, Class<?> boxed) {
        BOXED.put(primitive, boxed);
        // Both maps are filled together, so every pair maps both ways.
        UNBOXED.put(boxed, primitive);
    }

    /** The wrapper class of a primitive class; any other class is handed back. */
    public static Class getBoxedClass(Class type) {
        Class<?> boxed = BOXED.get(type);
        // A class that is not primitive comes back as given, and null gives null.
        return boxed == null ? type : boxed;
    }

    /** The primitive class of a wrapper class, or null when the class wraps no primitive. */
    public static Class getUnboxedType(Class type) {
        // Unlike getBoxedClass, a class that wraps no primitive gives null, not itself.
        return UNBOXED.get(type);
    }
}
