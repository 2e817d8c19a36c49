package com.zennonex.com.spire.doc.packages;

/** A mutable holder of one value. */
public class ValueHolder<T> {
    /**
     * The field is public; the getter and setter only read and write it.
     */
    public T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
