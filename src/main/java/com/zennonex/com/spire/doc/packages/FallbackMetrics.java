package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The kerning of a font whose own tables give none, by glyph pair. */
public class FallbackMetrics {

    private final Map<KerningPair, Integer> kerning = new HashMap<KerningPair, Integer>();

    public void setKerning(int leftGlyphId, int rightGlyphId, int value) {
        // A second value for the same pair replaces the first.
        kerning.put(new KerningPair(leftGlyphId, rightGlyphId), value);
    }

    /** The kerning of the pair in font units, 0 when the pair has none. */
    public int getKerning(int leftGlyphId, int rightGlyphId) {
        Integer value = kerning.get(new KerningPair(leftGlyphId, rightGlyphId));
        // Pairs never set read as 0, meaning no kerning.
        return value == null ? 0 : value;
    }
}
