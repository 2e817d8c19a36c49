package com.zennonex.com.spire.doc.packages;

/** A colour-table entry of a bitmap: blue, green, red and a reserved byte. */
public class RgbQuad {

    private final byte blue;
    private final byte green;
    private final byte red;

    public RgbQuad(int red, int green, int blue) {
        // Only the low 8 bits are kept; for example, 256 becomes 0 and -1 becomes 0xFF.
        this.red = (byte) red;
        this.green = (byte) green;
        this.blue = (byte) blue;
    }

    /** The empty entry, black. */
    public static RgbQuad defaultColor() {
        return new RgbQuad(0, 0, 0);
    }

    public byte getRed() {
        return red;
    }

    public byte getGreen() {
        return green;
    }

    public byte getBlue() {
        return blue;
    }

    /** The colour as transparent 32-bit ARGB (a colour-table entry has no alpha). */
    public int toArgb() {
        // The masks undo sign extension of the bytes. The alpha bits stay 0; for example, red 255
        // alone gives 0x00FF0000.
        return (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }
}
