package com.zennonex.com.spire.doc.packages;

/** A holder for a value a method hands back through a parameter. */
public final class Ref<T> {

    /**
     * Public and mutable, so the callee can set it and the caller can read it afterwards.
     */
    public T value;

    public Ref(T value) {
        this.value = value;
    }
}
