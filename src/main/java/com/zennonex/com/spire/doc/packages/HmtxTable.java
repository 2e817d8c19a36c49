package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** The horizontal metrics of a font: the advance width of each glyph, by glyph id. */
public class HmtxTable extends Hashtable {
    private int[] advances = new int[0];
    private short[] leftSideBearings = new short[0];

    public HmtxTable() {
    }

    /**
     * Reads the table at the position of the input: numberOfHMetrics advance and bearing pairs, then
     * bearings alone up to numGlyphs, those glyphs having the last advance.
     */
    public HmtxTable(SfntInput input, int numberOfHMetrics, int numGlyphs) {
        int glyphs = Math.max(numberOfHMetrics, numGlyphs);
        advances = new int[glyphs];
        leftSideBearings = new short[glyphs];
        int last = 0;
        for (int i = 0; i < numberOfHMetrics; i++) {
            advances[i] = last = input.readUnsignedShort();
            leftSideBearings[i] = input.readShort();
        }
        for (int i = numberOfHMetrics; i < glyphs; i++) {
            advances[i] = last;
            leftSideBearings[i] = input.readShort();
        }
        for (int i = 0; i < glyphs; i++) {
            set_Item(Integer.valueOf(i), Integer.valueOf(advances[i]));
        }
    }

    /** The advance width of the glyph; 0 for a glyph past the table. */
    public int getAdvance(int glyphId) {
        return glyphId >= 0 && glyphId < advances.length ? advances[glyphId] : 0;
    }

    public int getLeftSideBearing(int glyphId) {
        return glyphId >= 0 && glyphId < leftSideBearings.length ? leftSideBearings[glyphId] : 0;
    }
}
