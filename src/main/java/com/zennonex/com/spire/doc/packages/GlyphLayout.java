package com.zennonex.com.spire.doc.packages;

/** A code point of laid out text and its advance (with kerning) in font units. */
public class GlyphLayout {
    public int codePoint;
    /**
     * Includes the kerning adjustment, so it can differ from the glyph's own advance.
     */
    public float width;
}
