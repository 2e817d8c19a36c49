package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline data of one character: its glyph parts (one for a simple glyph, several for a
 * composite), its horizontal metrics and its glyph metrics. Also hands back hidden strings.
 */
public class CharacterData {

    private final List<SimpleGlyphData> glyphDataList = new ArrayList<SimpleGlyphData>();
    private float advanceWidth;
    private float leftSideBearing;
    private GlyphMetrics metrics;

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        // A null argument comes back null.
        return s;
    }

    public List<SimpleGlyphData> getGlyphDataList() {
        // This is the live list: callers add a simple glyph's one part or a composite's parts to
        // it.
        return glyphDataList;
    }

    public void setAdvanceWidth(float advanceWidth) {
        this.advanceWidth = advanceWidth;
    }

    public void setLeftSideBearing(float leftSideBearing) {
        this.leftSideBearing = leftSideBearing;
    }

    public GlyphMetrics getMetrics() {
        // Null until setMetrics is called.
        return metrics;
    }

    public void setMetrics(GlyphMetrics metrics) {
        this.metrics = metrics;
    }
}
