package com.zennonex.com.spire.doc.packages;

/** An on/off value of a style definition, written as 1 or 0. */
public class Flag {

    private final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Written as the digit, not as Java's true or false text.
        return value ? "1" : "0";
    }
}
