package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.graphics.PdfFontBase;

/** The program of a font embedded in a PDF document: its dictionary, metrics and widths. */
public interface FontProgram {

    /** The font the program was made from. */
    FontStyle getSourceFont();

    /** The font dictionary. */
    PdfObject getFontDict();

    /** The width of the text in font units. */
    int measureWidth(String line);

    int getCharWidth(char c);

    TrueTypeFontInfo getFontInfo();

    GlyphWidths getFontMetrics();

    /** True when the font has a glyph for every character of the text. */
    boolean containsAllChars(String line);

    boolean containsChar(char c);

    /** Reads the font and builds its dictionaries. */
    void initialize();

    /** True when the PDF font uses the same font program. */
    boolean isSameFont(PdfFontBase pdfFont);

    float getFontSize();

    void close();
}
