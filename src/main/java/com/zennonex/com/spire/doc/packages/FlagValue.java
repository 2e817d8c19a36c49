package com.zennonex.com.spire.doc.packages;

/** An on/off attribute value, written as 1 or 0. */
public class FlagValue {

    private final int value;

    public FlagValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Any nonzero value, negatives included, is written as 1.
        return value != 0 ? "1" : "0";
    }
}
