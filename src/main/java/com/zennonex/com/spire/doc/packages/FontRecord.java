package com.zennonex.com.spire.doc.packages;

/** The description of a font to create. */
public class FontRecord {
    /**
     * Held as given; the constructor does not refuse a null font.
     */
    private final java.awt.Font font;

    public FontRecord(java.awt.Font font) {
        this.font = font;
    }

    public java.awt.Font getFont() {
        return font;
    }
}
