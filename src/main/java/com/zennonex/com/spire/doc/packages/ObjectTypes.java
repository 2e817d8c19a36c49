package com.zennonex.com.spire.doc.packages;

/** The runtime type of an object. */
public final class ObjectTypes {
    private ObjectTypes() {
    }

    /** The description of the object's class (one instance per class), or null for null. */
    public static TypeInfo getType(Object o) {
        // Null gives null, not the type of some placeholder.
        return o == null ? null : TypeInfo.of(o.getClass());
    }
}
