package com.zennonex.com.spire.doc.packages;

/** A colour of 8-bit alpha, red, green and blue channels. */
public final class ArgbColor {

    /** Transparent black. */
    public static final ArgbColor DEFAULT = new ArgbColor(0);

    private final int argb;

    private ArgbColor(int argb) {
        this.argb = argb;
    }

    /** The colour of the channels, each taken modulo 256. */
    public static ArgbColor of(int alpha, int red, int green, int blue) {
        // E.g. of(255, 256, 0, 1) keeps red as 0 and gives 0xFF000001.
        return new ArgbColor((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
    }

    public static ArgbColor fromArgb(int alpha, int red, int green, int blue) {
        return of(alpha, red, green, blue);
    }

    public byte getAlpha() {
        // The byte is signed, so alpha 255 reads as -1. Mask it with 0xFF to get 0 to 255.
        return (byte) (argb >>> 24);
    }

    public byte getRed() {
        return (byte) (argb >>> 16);
    }

    public byte getGreen() {
        return (byte) (argb >>> 8);
    }

    public byte getBlue() {
        return (byte) argb;
    }
}
