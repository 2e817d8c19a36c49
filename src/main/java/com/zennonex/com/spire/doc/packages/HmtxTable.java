package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** The horizontal metrics of a font: the advance width of each glyph, by glyph id. */
public class HmtxTable extends Hashtable {
    private int[] advances = new int[0];
    private short[] leftSideBearings = new short[0];
    private int numberOfHMetrics;

    public HmtxTable() {
    }

    /**
     * Reads the table at the position of the input: numberOfHMetrics advance and bearing pairs, then
     * bearings alone up to numGlyphs, those glyphs having the last advance.
     */
    public HmtxTable(SfntInput input, int numberOfHMetrics, int numGlyphs) {
        this.numberOfHMetrics = numberOfHMetrics;
        // Taking the larger count keeps every long metric even when numGlyphs is smaller than
        // numberOfHMetrics.
        int glyphs = Math.max(numberOfHMetrics, numGlyphs);
        advances = new int[glyphs];
        leftSideBearings = new short[glyphs];
        // Starting at 0 means that with no long metrics every trailing glyph gets advance 0.
        int last = 0;
        for (int i = 0; i < numberOfHMetrics; i++) {
            advances[i] = last = input.readUnsignedShort();
            leftSideBearings[i] = input.readShort();
        }
        // Example: with 3 long metrics and 5 glyphs, glyphs 3 and 4 read only a bearing and take
        // glyph 2's advance.
        for (int i = numberOfHMetrics; i < glyphs; i++) {
            advances[i] = last;
            leftSideBearings[i] = input.readShort();
        }
        // The inherited Hashtable is filled too, mapping each Integer glyph id to its Integer
        // advance.
        for (int i = 0; i < glyphs; i++) {
            set_Item(Integer.valueOf(i), Integer.valueOf(advances[i]));
        }
    }

    /** The advance width of the glyph; 0 for a glyph past the table. */
    public int getAdvance(int glyphId) {
        return glyphId >= 0 && glyphId < advances.length ? advances[glyphId] : 0;
    }

    /** The number of glyphs with an advance of their own; the glyphs after them take the last one. */
    public int getNumberOfHMetrics() {
        return numberOfHMetrics;
    }

    /** Whether the table has the advance and bearing of the glyph. */
    public boolean hasMetric(int glyphId, FontFile fontFile) {
        // The range covers the trailing glyphs as well as the long metrics.
        return glyphId >= 0 && glyphId < advances.length;
    }

    /** The advance and left side bearing of the glyph (zero past the table). */
    public LongHorMetric getMetric(int glyphId, FontFile fontFile) {
        return new LongHorMetric(getAdvance(glyphId), (short) getLeftSideBearing(glyphId));
    }

    /**
     * The metric of a glyph after the long metrics: the advance of the last long metric with the
     * glyph's own left side bearing.
     */
    public LongHorMetric getTrailingMetric(int glyphId, FontFile fontFile) {
        // The min keeps the index inside the arrays. With no long metrics (as after the empty
        // constructor) last is -1 and the advance is 0.
        int last = Math.min(numberOfHMetrics, advances.length) - 1;
        int advance = last >= 0 ? advances[last] : 0;
        return new LongHorMetric(advance, (short) getLeftSideBearing(glyphId));
    }

    public int getLeftSideBearing(int glyphId) {
        return glyphId >= 0 && glyphId < leftSideBearings.length ? leftSideBearings[glyphId] : 0;
    }
}
