package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** Draws the glyph procedures of a Type 3 font: the content stream of a glyph, through a matrix. */
public interface RenderSettings {

    /**
     * Runs a glyph procedure.
     *
     * @param glyphProcedure the content stream of the glyph (its /CharProcs entry)
     * @param resources the resources of the font
     * @param matrix glyph space to text space, moved to the position of the glyph
     * @param cached the glyph drawn before, or null
     * @param fontSize the font size, in a one-element array
     * @return the glyph as drawn, for reuse
     */
    CachedType3Glyph renderGlyph(PdfObject glyphProcedure, PdfDictionary resources, AffineMatrix matrix,
            CachedType3Glyph cached, float[] fontSize);
}
