package com.zennonex.com.spire.pdf.graphics;

import com.zennonex.com.spire.doc.packages.Encoding;
import com.zennonex.com.spire.doc.packages.FontInternals;
import com.zennonex.com.spire.doc.packages.FontProgram;

/** A TrueType font: its font program, and how it is written (composite Unicode or not, embedded or not). */
public class PdfTrueTypeFont extends PdfFontBase {
    /** The encoding of the names of simple TrueType fonts (code page 1252). */
    public static final Encoding ENCODING = Encoding.fromCodePage(1252);

    private final FontProgram fontProgram;
    private final boolean unicode;
    private final boolean embedded;
    private final FontInternals fontInternals;

    public PdfTrueTypeFont(FontProgram fontProgram, boolean unicode, boolean embedded) {
        this.fontProgram = fontProgram;
        this.unicode = unicode;
        this.embedded = embedded;
        this.fontInternals = null;
    }

    /** A simple (not Unicode), not embedded font measured and described by the internals. */
    public PdfTrueTypeFont(FontInternals fontInternals) {
        this.fontProgram = null;
        this.unicode = false;
        this.embedded = false;
        this.fontInternals = fontInternals;
    }

    /** The object that measures and describes a simple font; null for a font made from a font program. */
    public FontInternals getFontInternals() {
        return fontInternals;
    }

    public FontProgram getFontProgram() {
        return fontProgram;
    }

    /** Whether the font is written as a composite font with Unicode text. */
    public boolean isUnicode() {
        return unicode;
    }

    /** Whether the font program is embedded in the document. */
    public boolean isEmbedded() {
        return embedded;
    }
}
