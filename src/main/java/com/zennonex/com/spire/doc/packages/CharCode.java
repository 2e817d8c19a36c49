package com.zennonex.com.spire.doc.packages;

/** A character code of a CMap: its value and its length in hexadecimal digits (two per byte). */
public class CharCode {

    private final int value;
    /**
     * Counts hex digits, not bytes: a two-byte code has length 4.
     */
    private final int length;

    public CharCode(int value, int length) {
        this.value = value;
        this.length = length;
    }

    public int getValue() {
        return value;
    }

    public int getLength() {
        return length;
    }
}
