package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** Draws the glyph procedures of a Type 3 font for the page renderer. */
public interface sproqh extends RenderSettings {

    /**
     * Runs a glyph procedure: its content stream, the font's resources, glyph space to text space,
     * the glyph drawn before (or null) and the font size in a one-element array.
     */
    sprkqg spr___28304(sprsi pdfObject, PdfDictionary resource, sprraw matrix, sprkqg type3FontGraphics, float[] fontSize);

    @Override
    default CachedType3Glyph renderGlyph(PdfObject glyphProcedure, PdfDictionary resources, AffineMatrix matrix,
            CachedType3Glyph cached, float[] fontSize) {
        // A null matrix stays null. Otherwise its six elements are copied in order into the
        // glyph-space matrix.
        sprraw m = null;
        if (matrix != null) {
            float[] e = matrix.getElements();
            m = new sprraw(e[0], e[1], e[2], e[3], e[4], e[5]);
        }
        // A cached glyph of any other class is passed as null, as if no glyph had been drawn
        // before.
        return spr___28304(glyphProcedure, resources, m, cached instanceof sprkqg ? (sprkqg) cached : null, fontSize);
    }
}
