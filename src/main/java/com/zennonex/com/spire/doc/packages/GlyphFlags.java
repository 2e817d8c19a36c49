package com.zennonex.com.spire.doc.packages;

/** The flags of a component of a composite TrueType glyph. */
public enum GlyphFlags {
    ARG_1_AND_2_ARE_WORDS(0x0001),
    ARGS_ARE_XY_VALUES(0x0002),
    ROUND_XY_TO_GRID(0x0004),
    WE_HAVE_A_SCALE(0x0008),
    /**
     * No constant has the 0x0010 bit.
     */
    MORE_COMPONENTS(0x0020),
    WE_HAVE_X_AND_Y_SCALE(0x0040),
    WE_HAVE_TWO_BY_TWO(0x0080),
    WE_HAVE_INSTRUCTIONS(0x0100),
    USE_MY_METRICS(0x0200),
    OVERLAP_COMPOUND(0x0400);

    private final int value;

    GlyphFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The flag bits of a component's flags word, as an unsigned 16-bit value. */
    public static int getFlagBits(int flags) {
        // Keeps the low 16 bits, so -1 gives 0xFFFF.
        return flags & 0xFFFF;
    }
}
