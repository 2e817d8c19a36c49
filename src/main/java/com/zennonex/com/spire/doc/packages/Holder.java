package com.zennonex.com.spire.doc.packages;

/** Holds one value that a callee may set. */
public class Holder<T> {

    /**
     * Public so a callee can set it directly. It stays null until set when built with the empty
     * constructor.
     */
    public T value;

    public Holder() {
    }

    public Holder(T value) {
        this.value = value;
    }
}
