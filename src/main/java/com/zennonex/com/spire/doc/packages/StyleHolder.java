package com.zennonex.com.spire.doc.packages;

/** Holds a style value, handed out by getValue(). */
public class StyleHolder<T> {

    private final T value;

    public StyleHolder(T value) {
        // Stored as given; getValue returns the same reference.
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
