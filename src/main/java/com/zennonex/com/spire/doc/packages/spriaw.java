package com.zennonex.com.spire.doc.packages;

/** Colour conversions of metafile records. */
public final class spriaw {
    private spriaw() {
    }

    /** The opaque colour of a colour reference: red in the low byte, then green and blue. */
    public static sprodw spr_____12342(int colorRef) {
        // The top byte is ignored and alpha is 255, so 0x00FF8040 gives red 0x40, green 0x80 and
        // blue 0xFF.
        return sprodw.spr___19114(255, colorRef & 0xFF, colorRef >> 8 & 0xFF, colorRef >> 16 & 0xFF);
    }
}
