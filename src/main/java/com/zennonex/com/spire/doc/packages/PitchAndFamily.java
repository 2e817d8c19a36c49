package com.zennonex.com.spire.doc.packages;

/** Bits of a font's pitch-and-family byte: the pitch bit and the family in the high nibble. */
public enum PitchAndFamily {
    /** Set for a variable-pitch font. */
    PITCH_BIT(0x01),
    /** The roman family: proportional fonts with serifs. */
    SERIF_BITS(0x10),
    /** The swiss family: proportional fonts without serifs. */
    NON_SYMBOLIC_BITS(0x20);

    private final int value;

    PitchAndFamily(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
