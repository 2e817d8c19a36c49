package com.zennonex.com.spire.doc.packages;

/**
 * A Type 1 font whose program is a compact (CFF) one (FontFile3, Subtype Type1C); java.awt cannot
 * read such programs, so its glyphs come from a stand-in font.
 */
public class CffFont extends Type1Font {

    /** The matrix from glyph space to text space; the CFF default (1/1000 em). */
    public Matrix fontMatrix = new Matrix(0.001f, 0, 0, 0.001f, 0, 0);

    /** Ascent, descent and leading in em units, from the font descriptor. */
    public FontMetrics metrics;

    public CffFont(String baseFontName, PdfObject fontObject, FontDescriptor fontDescriptor) {
        super(baseFontName, fontObject, fontDescriptor, true);
        // Taken once, after the Type1Font constructor has run.
        metrics = getFontMetrics();
    }
}
