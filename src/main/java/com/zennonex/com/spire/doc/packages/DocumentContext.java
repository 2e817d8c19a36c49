package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared state of one conversion of a font or a document part: the font being read, the codes
 * of the composite glyphs met so far, the glyphs found by outline, and the writer of the output.
 */
public class DocumentContext {

    private FontData font;
    private final ArrayList compositeCodes = new ArrayList();
    /**
     * Keyed by the outline object through its equals and hashCode. A later addGlyph for an equal
     * outline replaces the glyph.
     */
    private final Map<Object, Glyph> glyphs = new HashMap<Object, Glyph>();
    private Object elementWriter;
    private CffGlobalData fontData;

    public DocumentContext() {
    }

    /** The font being read. */
    public FontData getFont() {
        return font;
    }

    public void setFont(FontData value) {
        this.font = value;
    }

    /** What the glyphs of the CFF font being read share. */
    public CffGlobalData getFontData() {
        return fontData;
    }

    public void setFontData(CffGlobalData value) {
        this.fontData = value;
    }

    /** The codes of the composite glyphs being built, used to stop recursion. */
    public ArrayList getCompositeCodes() {
        // The same list is handed out each time. Callers add and remove codes on it directly.
        return compositeCodes;
    }

    /** Records the glyph built for an outline. */
    public void addGlyph(Object outline, Glyph glyph) {
        glyphs.put(outline, glyph);
    }

    /** The glyph recorded for an outline, or null when none has been built yet. */
    public Glyph findGlyph(Object outline) {
        return glyphs.get(outline);
    }

    /** The writer of the output markup, as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T> T getElementWriter() {
        // Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the
        // result, not here.
        return (T) elementWriter;
    }

    public void setElementWriter(Object value) {
        this.elementWriter = value;
    }
}
