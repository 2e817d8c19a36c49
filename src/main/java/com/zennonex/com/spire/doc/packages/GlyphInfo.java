package com.zennonex.com.spire.doc.packages;

/** A character of a font: its code, the index of its glyph, its advance width and bounds. */
public class GlyphInfo {

    public int charCode;
    public int glyphCode;
    public int width;
    private Rectangle3 bounds = new Rectangle3();

    public GlyphInfo() {
    }

    /** True for an entry that holds nothing (all values zero). */
    public boolean isZero() {
        // Bounds are not compared, so an entry with only its bounds set still counts as zero.
        return charCode == 0 && glyphCode == 0 && width == 0;
    }

    public boolean isSpace() {
        // Both tests are needed: isWhitespace leaves out no-break spaces, and isSpaceChar leaves
        // out tab and line breaks.
        return Character.isWhitespace(charCode) || Character.isSpaceChar(charCode);
    }

    public Rectangle3 getBounds() {
        return bounds;
    }
}
