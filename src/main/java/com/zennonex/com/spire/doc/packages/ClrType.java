package com.zennonex.com.spire.doc.packages;

import java.lang.reflect.Constructor;

/** The runtime type of an object, for finding its constructors. */
public class ClrType {
    private final Class<?> type;

    public ClrType(Class<?> type) {
        this.type = type;
    }

    public Class<?> getType() {
        return type;
    }

    /** The constructor taking the given parameter types; the flags, binder and modifiers are not used. */
    public Constructor<?> getConstructor(int bindingFlags, Object binder, ClrType[] types, Object modifiers)
            throws NoSuchMethodException {
        // Parameter types are taken in order from each ClrType; a null entry throws
        // NullPointerException.
        Class<?>[] params = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            params[i] = types[i].type;
        }
        // Declared constructors include non-public ones; setAccessible lets those be called too.
        Constructor<?> c = type.getDeclaredConstructor(params);
        c.setAccessible(true);
        return c;
    }
}
