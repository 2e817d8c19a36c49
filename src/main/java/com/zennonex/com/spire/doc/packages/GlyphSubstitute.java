package com.zennonex.com.spire.doc.packages;

/** An entry of a built-in metrics table: character, advance width and glyph name. */
public class GlyphSubstitute extends GlyphMetric {
    /**
     * Passes character, width and name unchanged to the GlyphMetric entry.
     */
    public GlyphSubstitute(String character, float width, String name) {
        super(character, width, name);
    }
}
