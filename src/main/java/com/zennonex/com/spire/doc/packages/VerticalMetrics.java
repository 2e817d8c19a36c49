package com.zennonex.com.spire.doc.packages;

/** The vertical metrics table (vmtx): the advance height and top side bearing of each glyph. */
public class VerticalMetrics {
    private final int[] advanceHeights;
    private final short[] topSideBearings;

    /** Reads the table at the position of the input: count full metrics, then bearings up to glyphCount. */
    public VerticalMetrics(SfntInput input, int count, int glyphCount) {
        // The arrays cover the larger of count and glyphCount, so every full metric is kept even
        // when count exceeds glyphCount.
        int glyphs = Math.max(count, glyphCount);
        advanceHeights = new int[glyphs];
        topSideBearings = new short[glyphs];
        int last = 0;
        for (int i = 0; i < count; i++) {
            advanceHeights[i] = last = input.readUnsignedShort();
            topSideBearings[i] = input.readShort();
        }
        // Glyphs past count have only a bearing and reuse the last advance height (0 when count is
        // 0). Count 2 and glyphCount 4 with heights 500 and 600 give 500, 600, 600, 600.
        for (int i = count; i < glyphs; i++) {
            advanceHeights[i] = last;
            topSideBearings[i] = input.readShort();
        }
    }

    public int getGlyphCount() {
        return advanceHeights.length;
    }

    /** The advance height of the glyph; that of the last glyph for ids past the table. */
    public int getAdvanceHeight(int glyphId) {
        if (advanceHeights.length == 0) {
            return 0;
        }
        // Negative ids clamp to the first glyph and ids past the end clamp to the last.
        return advanceHeights[Math.min(Math.max(glyphId, 0), advanceHeights.length - 1)];
    }

    public int getTopSideBearing(int glyphId) {
        // Ids outside the table give 0.
        return glyphId >= 0 && glyphId < topSideBearings.length ? topSideBearings[glyphId] : 0;
    }
}
