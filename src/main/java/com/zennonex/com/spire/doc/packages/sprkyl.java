package com.zennonex.com.spire.doc.packages;

/** A glyph of a font and the character it draws. */
public class sprkyl {
    private final int glyphIndex;
    private final int codePoint;

    public sprkyl(int glyphIndex, int codePoint) {
        this.glyphIndex = glyphIndex;
        this.codePoint = codePoint;
    }

    public int getGlyphIndex() {
        return glyphIndex;
    }

    /** The character the glyph draws. */
    public int spr___42() {
        return codePoint;
    }
}
