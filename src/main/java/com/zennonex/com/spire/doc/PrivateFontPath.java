package com.zennonex.com.spire.doc;

/** A font file the document should use for a font name and style. */
public class PrivateFontPath {

    private final String fontName;
    private final String fontPath;
    private final int fontStyle;

    public PrivateFontPath(String fontName, String fontPath) {
        // The two-argument form uses style 0, which is neither bold nor italic.
        this(fontName, 0, fontPath);
    }

    public PrivateFontPath(String fontName, int fontStyle, String fontPath) {
        this.fontName = fontName;
        this.fontStyle = fontStyle;
        this.fontPath = fontPath;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontPath() {
        return fontPath;
    }

    /** The style flags of the font (bold 1, italic 2). */
    public int getFontStyle() {
        // The flags combine, so 3 means bold and italic.
        return fontStyle;
    }
}
