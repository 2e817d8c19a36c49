package com.zennonex.com.spire.doc.packages;

/** The kinds of picture data a drawing's blip store holds, with the values the binary drawing format stores. */
public enum BlipType {
    Error(0),
    Unknown(1),
    Emf(2),
    Wmf(3),
    Pict(4),
    Jpeg(5),
    Png(6),
    Dib(7),
    /**
     * Values jump from 7 to 0x11, so store getValue() and not ordinal().
     */
    Tiff(0x11),
    CmykJpeg(0x12);

    private final int value;

    BlipType(int value) {
        this.value = value;
    }

    /** The value stored in the drawing for this kind. */
    public int getValue() {
        return value;
    }
}
