package com.zennonex.com.spire.pdf;

/**
 * How a document's pages are converted: whether Type 3 fonts are drawn as text in a substitute
 * font instead of through their glyph procedures, and the font used then when the font names none.
 */
public class PdfConvertOptions {

    public PdfConvertOptions() {
    }

    /** False: Type 3 glyphs are drawn from their glyph procedures. */
    public boolean getConvertType3FontUsingText() {
        // Fixed: every instance gives false.
        return false;
    }

    /** The substitute font of Type 3 text; empty for the renderer's default. */
    public String getConvertDefaultType3FontName() {
        // Gives an empty string, never null.
        return "";
    }
}
