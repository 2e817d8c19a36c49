package com.zennonex.com.spire.doc.packages;

/** An entry of a built-in glyph width table: character, advance width and glyph name. */
public class GlyphWidthInfo extends GlyphMetric {
    /**
     * Passes character, width and name unchanged to the GlyphMetric entry.
     */
    public GlyphWidthInfo(String character, float width, String name) {
        super(character, width, name);
    }
}
