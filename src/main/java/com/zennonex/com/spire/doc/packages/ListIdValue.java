package com.zennonex.com.spire.doc.packages;

/** A list identifier of a serialised element, written as eight hexadecimal digits. */
public class ListIdValue {
    private final int value;

    public ListIdValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Always eight upper-case hex digits: 255 gives 000000FF, -1 gives FFFFFFFF.
        return String.format("%08X", value);
    }
}
