package com.zennonex.com.spire.doc.packages;

import java.awt.Font;

/**
 * A Type 1 font with no embedded program, such as one of the standard fonts: its glyphs come from
 * a system font standing in for it, its widths from /Widths or the stand-in.
 */
public class SimpleType1Font extends PdfFont {

    private final float[] widths;
    private Font substitute;

    public SimpleType1Font(String baseFontName, PdfObject fontObject, FontDescriptor fontDescriptor) {
        super(baseFontName, fontDescriptor, fontObject);
        // The 1/1000 factor scales glyph-space widths, so a width of 500 becomes 0.5.
        widths = FontOutlines.simpleWidths(getFontDict(), 1 / 1000f);
    }

    private Font drawingFont() {
        if (substitute == null) {
            substitute = FontOutlines.substitute(getBaseFont(), getStyle());
        }
        return substitute;
    }

    @Override
    public Glyph loadGlyph(char src, String name, FontType fontType) {
        // Codes from 256 upward have no entry in the width table, so NaN is passed as their width.
        float width = src < 256 ? widths[src] : Float.NaN;
        return FontOutlines.simpleGlyph(drawingFont(), src, name, width);
    }

    @Override
    public Glyph createGlyph(char src, String name) {
        // A null name means the glyph is looked up by its code. Otherwise it is looked up by its
        // name.
        return loadGlyph(src, name, name == null ? FontType.CODED : FontType.NAMED);
    }

    @Override
    public float getCharWidth(char code, String name) {
        if (code < 256 && !Float.isNaN(widths[code])) {
            return widths[code];
        }
        return loadGlyph(code, name, FontType.CODED).getAdvance().getX();
    }

    @Override
    public FontMetrics getFontMetrics() {
        return FontOutlines.metrics(drawingFont(), getDescriptor());
    }
}
