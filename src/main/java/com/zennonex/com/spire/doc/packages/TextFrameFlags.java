package com.zennonex.com.spire.doc.packages;

/** The flags of a shape's picture name (property 262): a comment, a file name, a link to the file. */
public enum TextFrameFlags {
    /**
     * Base sets no bit; HasText and Linked are separate bits that can be ORed together.
     */
    Base(0x0),
    HasText(0x1),
    Linked(0x8);

    private final int value;

    TextFrameFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
