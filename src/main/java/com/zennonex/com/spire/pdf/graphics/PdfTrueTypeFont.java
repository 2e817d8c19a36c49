package com.zennonex.com.spire.pdf.graphics;

import com.zennonex.com.spire.doc.packages.Encoding;
import com.zennonex.com.spire.doc.packages.FontProgram;

/** A TrueType font: its font program, and how it is written (composite Unicode or not, embedded or not). */
public class PdfTrueTypeFont extends PdfFontBase {
    /** The encoding of the names of simple TrueType fonts (code page 1252). */
    public static final Encoding ENCODING = Encoding.fromCodePage(1252);

    private final FontProgram fontProgram;
    private final boolean unicode;
    private final boolean embedded;

    public PdfTrueTypeFont(FontProgram fontProgram, boolean unicode, boolean embedded) {
        this.fontProgram = fontProgram;
        this.unicode = unicode;
        this.embedded = embedded;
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
