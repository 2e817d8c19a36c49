package com.zennonex.com.spire.doc.packages;

/** An integer value of a serialised element, written in decimal. */
public class IntWrapper {
    private final int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Written in plain decimal with no grouping; a negative value keeps its minus sign.
        return Integer.toString(value);
    }
}
