package com.zennonex.com.spire.pdf.graphics;

import com.zennonex.com.spire.doc.packages.Encoding;

/** A TrueType font and how it is written: as a composite Unicode font or not, embedded or not. */
public class PdfTrueTypeFont extends PdfFontBase {
    /** The encoding of the names of simple TrueType fonts (code page 1252). */
    public static final Encoding ENCODING = Encoding.fromCodePage(1252);

    private final boolean unicode;
    private final boolean embedded;

    public PdfTrueTypeFont(boolean unicode, boolean embedded) {
        this.unicode = unicode;
        this.embedded = embedded;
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
