package com.zennonex.com.spire.doc.packages;

/** Finds the glyphs of characters in a font. */
public interface GlyphLookup {

    /** The glyph of the character code under the given parameters. */
    GlyphOutline findGlyph(GlyphParameters parameters, char charCode);

    /** The glyph the character code maps to. */
    GlyphOutline getGlyphByChar(char charCode);

    /** The glyph of the Unicode character. */
    GlyphOutline getGlyphForUnicode(char unicode);
}
