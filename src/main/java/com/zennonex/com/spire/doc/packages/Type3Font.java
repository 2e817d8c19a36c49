package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericList;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

/**
 * A Type 3 font: its glyphs are content streams (/CharProcs) that the renderer draws, so a glyph
 * here carries only its code, name and advance; /FontMatrix maps glyph space to text space.
 */
public class Type3Font extends XObjectFont {

    /** The glyph names of the codes 0-255 (from /Encoding /Differences), null where none is given. */
    public String[] glyphIds;
    /** The /FontMatrix of the font. */
    public Matrix fontMatrix;

    private final float[] widths;
    private final PdfDictionary charProcs;
    private final PdfDictionary resources;
    private float fontSize = DEFAULT_SIZE;

    public Type3Font(String baseFontName, PdfObject fontObject, FontDescriptor fontDescriptor) {
        super(baseFontName, fontDescriptor, fontObject);
        PdfDictionary dict = getFontDict();
        charProcs = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) dict.get("CharProcs")), PdfDictionary.class);
        resources = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) dict.get("Resources")), PdfDictionary.class);
        // This is the default when /FontMatrix is missing or does not have six entries. An entry
        // that is not a number reads as 0.
        fontMatrix = new Matrix(0.001f, 0, 0, 0.001f, 0, 0);
        PdfArray m = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) dict.get("FontMatrix")), PdfArray.class);
        if (m != null && m.size() == 6) {
            float[] v = new float[6];
            for (int i = 0; i < 6; i++) {
                PdfNumber n = TypeCast.tryCast(ObjectResolver.resolve(m.get(i)), PdfNumber.class);
                v[i] = n == null ? 0 : n.floatValue();
            }
            fontMatrix = new Matrix(v[0], v[1], v[2], v[3], v[4], v[5]);
        }
        // Read after the matrix, because the widths are scaled by its x scale.
        widths = FontOutlines.simpleWidths(dict, fontMatrix.getScaleX());
        glyphIds = new String[256];
        PdfDictionary encoding = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) dict.get("Encoding")), PdfDictionary.class);
        PdfArray differences = encoding == null ? null
                : TypeCast.tryCast(ObjectResolver.resolve((PdfObject) encoding.get("Differences")), PdfArray.class);
        if (differences != null) {
            // A number sets the next code, and each name takes that code and moves it on: [65 /A
            // /B 97 /a] gives 65 A, 66 B and 97 a. Codes outside 0-255 are dropped but still
            // count.
            int code = 0;
            for (int i = 0; i < differences.size(); i++) {
                PdfObject item = ObjectResolver.resolve(differences.get(i));
                if (item instanceof PdfNumber) {
                    code = ((PdfNumber) item).intValue();
                } else if (item instanceof PdfName) {
                    if (code >= 0 && code < 256) {
                        glyphIds[code] = ((PdfName) item).getValue();
                    }
                    code++;
                }
            }
        }
    }

    /** Sets the size the glyphs are shown at. */
    public void setFontSize(float value) {
        fontSize = value;
    }

    /** A glyph with no outline of its own (its procedure is drawn by the renderer) and its advance. */
    @Override
    public Glyph loadGlyph(char src, String name, FontType fontType) {
        // Only codes below 256 can get a name from /Differences.
        if (name == null && src < 256) {
            name = glyphIds[src];
        }
        return FontOutlines.glyph(src, name, new GlyphPath(), getCharWidth(src, name));
    }

    @Override
    public Glyph createGlyph(char src, String name) {
        return loadGlyph(src, name, name == null ? FontType.CODED : FontType.NAMED);
    }

    /** The advance of a code in text space units (its /Widths entry through /FontMatrix). */
    @Override
    public float getCharWidth(char code, String name) {
        // Codes from 256 up, and codes whose width is NaN, advance by 0.
        return code < 256 && !Float.isNaN(widths[code]) ? widths[code] : 0;
    }

    /**
     * The glyphs of the codes; when the renderer has set {@link #renderSettings}, each glyph's
     * procedure is drawn too, the glyphs placed one after the other from the offset on.
     */
    @Override
    public IGenericList<Glyph> createGlyphList(String text) {
        IGenericList<Glyph> glyphs = super.createGlyphList(text);
        if (renderSettings == null || charProcs == null) {
            return glyphs;
        }
        // Each procedure is drawn at the running x, which is added to the horizontal translation
        // of the font matrix. Glyphs with no name or procedure still move x by their advance.
        float x = getOffset();
        for (Glyph glyph : glyphs) {
            String name = glyph.getCode() < 256 ? glyphIds[glyph.getCode()] : null;
            PdfObject procedure = name == null ? null : (PdfObject) charProcs.get(name);
            if (procedure != null) {
                AffineMatrix matrix = new AffineMatrix(fontMatrix.getScaleX(), fontMatrix.getShearY(), fontMatrix.getShearX(),
                        fontMatrix.getScaleY(), fontMatrix.getTranslateX() + x, fontMatrix.getTranslateY());
                renderSettings.renderGlyph(ObjectResolver.resolve(procedure), resources, matrix, null, new float[] {fontSize});
            }
            x += glyph.getAdvance().getX();
        }
        return glyphs;
    }

    @Override
    public FontMetrics getFontMetrics() {
        return FontOutlines.metrics(null, getDescriptor());
    }
}
