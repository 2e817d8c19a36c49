package com.zennonex.com.spire.doc.packages;

/** A range of character positions: its first position and its length. */
public class sprboaa {

    private final int start;
    private final int length;

    /**
     * Neither value is checked; the range ends at start + length.
     */
    public sprboaa(int start, int length) {
        this.start = start;
        this.length = length;
    }

    /** The first character position. */
    public int spr___412() {
        return start;
    }

    /** The number of characters. */
    public int spr___2202() {
        return length;
    }
}
