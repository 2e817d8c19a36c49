package com.zennonex.com.spire.doc.packages;

/**
 * A shading descriptor (Shd) of the Word binary format: foreground colour, background colour
 * (each a COLORREF) and the pattern code.
 */
public class ColorReader {

    /**
     * Black on black with a clear pattern until the descriptor is read or given.
     */
    private Color firstColor = new Color(0, 0, 0);
    private Color secondColor = new Color(0, 0, 0);
    private ShadingCode key = ShadingCode.CLEAR;

    public ColorReader() {
    }

    /** A descriptor of the given colours and pattern code. */
    public ColorReader(Color firstColor, Color secondColor, int patternCode) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.key = ShadingCode.fromCode(patternCode);
    }

    /** Reads the 10 bytes of the descriptor. */
    public void read(ByteReader reader) {
        // The field order is fixed: foreground COLORREF, background COLORREF, then a 2-byte
        // pattern, 4 + 4 + 2 = 10 bytes.
        firstColor = readColor(reader);
        secondColor = readColor(reader);
        key = ShadingCode.fromCode(reader.readUnsignedShort());
    }

    private static Color readColor(ByteReader reader) {
        // Masking turns each signed byte into 0-255, so 0xC8 gives 200 rather than -56.
        int red = reader.readByte() & 0xFF;
        int green = reader.readByte() & 0xFF;
        int blue = reader.readByte() & 0xFF;
        // The fourth byte is read only to keep the position, and the returned colour is built from
        // the RGB bytes alone.
        reader.readByte(); // fAuto
        return new Color(red, green, blue);
    }

    /** The foreground colour. */
    public Color getFirstColor() {
        return firstColor;
    }

    /** The background colour. */
    public Color getSecondColor() {
        return secondColor;
    }

    /** The pattern. */
    public ShadingCode getKey() {
        return key;
    }
}
