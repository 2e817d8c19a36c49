package com.zennonex.com.spire.doc.packages;

/** A font the document uses: its family name and style bits (1 bold, 2 italic). */
public class FontEntry {
    private final String fontName;
    private final int fontStyle;

    /**
     * Style bits are stored as given, with no range check, so bits other than 1 and 2 pass
     * through.
     */
    public FontEntry(String fontName, int fontStyle) {
        this.fontName = fontName;
        this.fontStyle = fontStyle;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontStyle() {
        return fontStyle;
    }
}
