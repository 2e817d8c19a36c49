package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.graphics.PdfFontBase;

/** What a PDF TrueType font asks of the object that measures its text and builds its dictionary. */
public interface FontInternals {

    /** Builds the font dictionary and its descriptor. */
    void build();

    /** The font dictionary. */
    PrimitiveObject getDictionary();

    /** The metrics and widths written for the font. */
    GlyphWidths getMetrics();

    /** What the font file declares. */
    TrueTypeFontInfo getFontInfo();

    /** The font described. */
    FontStyle getFont();

    float getFontSize();

    int getCharWidth(char ch);

    /** The width of the text, the sum of its character widths. */
    int measureWidth(String line);

    boolean isLatin1(char ch);

    boolean isLatin1String(String value);

    /** True when the PDF font stands for the same font. */
    boolean isSameFont(PdfFontBase font);

    void dispose();
}
