package com.zennonex.com.spire.doc.packages;

/** Bits of the shape flags of property 1343 that are not flags of a property of their own. */
public enum ShapeFlag {
    /** The shape stands inline with the text. */
    Inline(0x10);

    /**
     * The bit this flag takes within the flags value; test it with a mask.
     */
    private final int value;

    ShapeFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
