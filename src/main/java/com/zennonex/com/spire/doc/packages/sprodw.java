package com.zennonex.com.spire.doc.packages;

/** An ARGB colour, or the empty colour (none set). */
public final class sprodw {
    /** Transparent white (ARGB 0x00FFFFFF). */
    public static final sprodw spr__4 = new sprodw(0x00FFFFFF, false);
    /**
     * Holds argb 0 like transparent black but is not equal to it, because equals also compares the
     * empty flag.
     */
    private static final sprodw EMPTY = new sprodw(0, true);

    private final int argb;
    private final boolean empty;

    private sprodw(int argb, boolean empty) {
        this.argb = argb;
        this.empty = empty;
    }

    /** The colour of the alpha, red, green and blue values (0 to 255). */
    public static sprodw spr___19114(int alpha, int red, int green, int blue) {
        // Each value is masked to its low byte, so 256 becomes 0 and -1 becomes 255. For example,
        // (255, 255, 0, 0) gives 0xFFFF0000.
        return new sprodw(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF), false);
    }

    /** The colour of the red, green and blue bytes and the alpha. */
    public static sprodw spr_____17194(byte red, byte green, byte blue, int alpha) {
        // Masking turns the signed bytes into 0 to 255, so byte -1 gives 255.
        return spr___19114(alpha, red & 0xFF, green & 0xFF, blue & 0xFF);
    }

    /** Opaque black. */
    public static sprodw spr_____3872() {
        return spr___19114(255, 0, 0, 0);
    }

    /** Opaque black, the colour text has when none is set. */
    public static sprodw spr______88() {
        return spr_____3872();
    }

    /** The colour that is not set. */
    public static sprodw getEmpty() {
        return EMPTY;
    }

    public boolean spr___542() {
        return empty;
    }

    /** Alpha. */
    public int spr___9() {
        // The unsigned shift and the mask keep alpha in 0 to 255 even when the top bit is set.
        return (argb >>> 24) & 0xFF;
    }

    /** Red. */
    public int spr___6587() {
        return (argb >> 16) & 0xFF;
    }

    /** Green. */
    public int spr___8264() {
        return (argb >> 8) & 0xFF;
    }

    /** Blue. */
    public int spr___58() {
        return argb & 0xFF;
    }

    public int toArgb() {
        return argb;
    }

    /** The name of the colour: its ARGB value as eight hex digits ("0" for the empty colour). */
    public String spr____203() {
        // Leading zeros are kept: transparent white gives "00ffffff".
        return empty ? "0" : String.format("%08x", argb);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof sprodw && ((sprodw) obj).argb == argb && ((sprodw) obj).empty == empty;
    }

    @Override
    public int hashCode() {
        // The empty colour hashes to a fixed value. Because the flag is part of equals, equal
        // colours always hash alike.
        return empty ? 0x7F000000 : argb;
    }
}
