package com.zennonex.com.spire.doc.packages;

/** One entry of the hmtx table: the advance width and left side bearing of a glyph, in font units. */
public class LongHorMetric {
    /**
     * advanceWidth is unsigned 16-bit in the table, hence an int; lsb is signed.
     */
    public int advanceWidth;
    public short lsb;

    public LongHorMetric() {
    }

    public LongHorMetric(int advanceWidth, short lsb) {
        this.advanceWidth = advanceWidth;
        this.lsb = lsb;
    }
}
