package com.zennonex.com.spire.doc.packages;

/** The bits of the lock flags of a shape (property 1855): each value bit has a bit telling it is set. */
public enum LockFlags {
    Enabled(0x1),
    Readable(0x2),
    /**
     * Each upper flag is its value bit shifted left by 16: 0x1 pairs with 0x10000, 0x2 with
     * 0x20000.
     */
    Present(0x10000),
    Mask(0x20000);

    private final int value;

    LockFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
