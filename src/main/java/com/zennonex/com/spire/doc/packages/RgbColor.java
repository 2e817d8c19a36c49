package com.zennonex.com.spire.doc.packages;

/**
 * A COLORREF of the Word binary format: red, green and blue bytes and a flag byte that is 0xFF
 * for the automatic colour. Every byte starts at zero.
 */
public class RgbColor {

    /**
     * Each byte holds 0..255 as a signed value, so mask it with 0xFF before using it as a number.
     */
    private byte red;
    private byte green;
    private byte blue;
    /**
     * Java bytes are signed, so the 0xFF flag reads back from getAuto as -1.
     */
    private byte auto;

    public byte getRed() {
        return red;
    }

    public void setRed(byte value) {
        red = value;
    }

    public byte getGreen() {
        return green;
    }

    public void setGreen(byte value) {
        green = value;
    }

    public byte getBlue() {
        return blue;
    }

    public void setBlue(byte value) {
        blue = value;
    }

    public byte getAuto() {
        return auto;
    }

    public void setAuto(byte value) {
        auto = value;
    }
}
