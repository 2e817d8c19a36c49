package com.zennonex.com.spire.doc.packages;

/** A font program loaded from a font file or from the font stream of a PDF font. */
public interface PdfFontReference {

    /** The full name of the font. */
    String getFontName();

    /** The characters of the font and the glyphs they map to. */
    EmbeddedFont.CharGlyphMap getEncoding();

    /** The metrics of a glyph (in 1/1000 em), or null when the font has no such glyph. */
    GlyphMetrics getGlyphOutline(GlyphKey glyph);
}
