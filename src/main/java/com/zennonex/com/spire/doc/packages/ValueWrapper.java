package com.zennonex.com.spire.doc.packages;

/** A property value kept in a box. */
public class ValueWrapper {
    /**
     * The boxed value is fixed at construction and may be null.
     */
    private final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
