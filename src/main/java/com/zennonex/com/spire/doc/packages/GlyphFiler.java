package com.zennonex.com.spire.doc.packages;

/** Loads glyphs of a font on request. */
public interface GlyphFiler {

    /** The glyph of the font with its box in units of {@code unitsPerEm}, or null when it is missing. */
    GlyphEntry findGlyph(FontOwner font, int glyphId, int unitsPerEm);
}
