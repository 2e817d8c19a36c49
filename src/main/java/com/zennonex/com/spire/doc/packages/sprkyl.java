package com.zennonex.com.spire.doc.packages;

/** A glyph of a font and the character it draws. */
public class sprkyl {
    private final int codePoint;

    public sprkyl(int glyphIndex, int codePoint) {
        this.codePoint = codePoint;
    }

    /** The character the glyph draws. */
    public int spr___42() {
        return codePoint;
    }
}
