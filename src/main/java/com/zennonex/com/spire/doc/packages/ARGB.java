/*
 * Immutable wrapper over a packed 32-bit int, with alpha in the top byte, then red, green and
 * blue.
 */
package com.zennonex.com.spire.doc.packages;

/** A 32-bit ARGB colour value. */
public final class ARGB {

    private final int value;

    private ARGB(int value) {
        this.value = value;
    }

    public static ARGB of(int argb) {
        return new ARGB(argb);
    }

    public static ARGB fromArgb(int alpha, int red, int green, int blue) {
        // Each component is masked to 8 bits before shifting, so red 300 becomes 44 rather than
        // spilling into alpha.
        return new ARGB((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
    }

    /** An opaque colour. */
    public static ARGB fromRgb(int red, int green, int blue) {
        return fromArgb(255, red, green, blue);
    }

    public static ARGB transparent() {
        return new ARGB(0);
    }

    public int getAlpha() {
        // The unsigned shift keeps alpha in 0..255: 0x80000000 gives 128, not -128.
        return value >>> 24;
    }

    public int getRed() {
        return value >> 16 & 0xFF;
    }

    public int getGreen() {
        return value >> 8 & 0xFF;
    }

    public int getBlue() {
        return value & 0xFF;
    }

    public int toArgb() {
        return value;
    }
}
