package com.zennonex.com.spire.doc.packages;

import java.awt.Font;

/** A Type 1 font with an embedded program (FontFile, or a compact program in FontFile3). */
public class Type1Font extends PdfFont {

    private final float[] widths;
    private final float missingWidth;
    private final boolean compact;
    private Font program;
    private Font substitute;

    /**
     * @param compact true when the program is a compact (CFF) one; java.awt cannot read those, so
     *                their glyphs come from a stand-in font
     */
    public Type1Font(String baseFontName, PdfObject fontObject, FontDescriptor fontDescriptor, boolean compact) {
        super(baseFontName, fontDescriptor, fontObject);
        this.compact = compact;
        widths = FontOutlines.simpleWidths(getFontDict(), 1 / 1000f);
        missingWidth = FontOutlines.missingWidth(getFontDict());
        if (!compact && fontDescriptor != null) {
            PdfObject file = fontDescriptor.getFontFile();
            // FontFile is preferred, and the font-file reference is tried only when FontFile is
            // absent.
            program = FontOutlines.load(file != null ? file : fontDescriptor.getFontFileRef());
        }
    }

    private Font drawingFont() {
        if (program != null) {
            return program;
        }
        if (substitute == null) {
            substitute = FontOutlines.substitute(getBaseFont(), getStyle());
        }
        return substitute;
    }

    /** The glyph of a code, found in the program by the Unicode value of its glyph name. */
    @Override
    public Glyph loadGlyph(char src, String name, FontType fontType) {
        float width = src < 256 ? widths[src] : Float.NaN;
        return FontOutlines.simpleGlyph(drawingFont(), src, name, width);
    }

    @Override
    public Glyph createGlyph(char src, String name) {
        return loadGlyph(src, name, name == null ? FontType.CODED : FontType.NAMED);
    }

    @Override
    public float getCharWidth(char code, String name) {
        // The width comes from /Widths first, then /MissingWidth, then the glyph's own advance.
        if (code < 256 && !Float.isNaN(widths[code])) {
            return widths[code];
        }
        if (!Float.isNaN(missingWidth)) {
            return missingWidth;
        }
        return loadGlyph(code, name, FontType.CODED).getAdvance().getX();
    }

    @Override
    public FontMetrics getFontMetrics() {
        // Metrics are worked out again on every call rather than kept.
        return FontOutlines.metrics(compact ? null : program, getDescriptor());
    }
}
