package com.zennonex.com.spire.doc.packages;

/** A composite font (Subtype Type0): its glyphs and widths come from its descendant CID font. */
public class CompositeFont extends PdfFont {

    /** The fonts of /DescendantFonts (one CID font in practice). */
    public PdfFont[] descendants;

    public CompositeFont(String baseFontName, PdfObject fontObject, FontDescriptor fontDescriptor) {
        super(baseFontName, fontDescriptor, fontObject);
        // A missing or non-array /DescendantFonts leaves no descendants, and the methods below
        // then fall back on empty results.
        PdfArray array = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) getFontDict().get("DescendantFonts")), PdfArray.class);
        java.util.List<PdfFont> fonts = new java.util.ArrayList<PdfFont>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                // Entries that give no font are dropped, so indexes here need not match positions
                // in /DescendantFonts.
                PdfFont font = PdfFont.createFont(array.get(i));
                if (font != null) {
                    fonts.add(font);
                }
            }
        }
        descendants = fonts.toArray(new PdfFont[0]);
    }

    /** The descendant font at {@code index}. */
    public PdfFont getDescendantFont(int index) {
        // No range check: an index past the array throws ArrayIndexOutOfBoundsException, index 0
        // included when there are no descendants.
        return descendants[index];
    }

    @Override
    public boolean isCompositeFont() {
        return true;
    }

    /**
     * The glyph of a CID, from the descendant font; the /ToUnicode text of the code goes with it as
     * a glyph name, for a descendant that has no program of its own.
     */
    @Override
    public Glyph loadGlyph(char src, String name, FontType fontType) {
        if (descendants.length == 0) {
            // With no descendant there is nothing to draw: an empty path of width 0.
            return FontOutlines.glyph(src, name, new GlyphPath(), 0);
        }
        CMap toUnicode = getCMap();
        // A name passed in wins over /ToUnicode. Only the first code point is used, e.g. text "fi"
        // gives the name of 'f'.
        if (name == null && toUnicode != null && toUnicode.containsChar(src)) {
            String text = toUnicode.lookupText(src);
            if (text.length() > 0) {
                name = EncodingRegistry.nameOfCode(text.codePointAt(0));
            }
        }
        // Only the first descendant is ever consulted.
        return descendants[0].loadGlyph(src, name, fontType);
    }

    @Override
    public Glyph createGlyph(char src, String name) {
        return loadGlyph(src, name, name == null ? FontType.CODED : FontType.NAMED);
    }

    @Override
    public float getCharWidth(char code, String name) {
        return descendants.length == 0 ? 0 : descendants[0].getCharWidth(code, name);
    }

    @Override
    public boolean hasWidthTable() {
        return descendants.length > 0 && descendants[0].hasWidthTable();
    }

    @Override
    public GlyphKey getGlyphMapping(char code) {
        return descendants.length == 0 ? IndexedGlyph.MISSING : descendants[0].getGlyphMapping(code);
    }

    @Override
    public PdfFontReference getFontFile() {
        return descendants.length == 0 ? super.getFontFile() : descendants[0].getFontFile();
    }

    @Override
    public FontMetrics getFontMetrics() {
        return descendants.length == 0 ? getDescriptor().getMetrics() : descendants[0].getFontMetrics();
    }

    @Override
    public void dispose() {
        // Descendants are disposed before this font.
        for (PdfFont font : descendants) {
            font.dispose();
        }
        super.dispose();
    }
}
