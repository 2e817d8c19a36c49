package com.zennonex.com.spire.doc.packages;

/** The vertical header table (vhea) of a font with vertical metrics. */
public class VerticalTable {
    private final short ascent;
    private final short descent;
    private final short lineGap;

    /** Reads the table from its bytes. */
    public VerticalTable(byte[] data) {
        SfntInput in = new SfntInput(data);
        // Skips the 4-byte version field; ascent, descent and lineGap follow as signed 16-bit
        // values.
        in.setPosition(4);
        ascent = in.readShort();
        descent = in.readShort();
        lineGap = in.readShort();
    }

    public short getAscent() {
        return ascent;
    }

    public short getDescent() {
        return descent;
    }

    public short getLineGap() {
        return lineGap;
    }
}
