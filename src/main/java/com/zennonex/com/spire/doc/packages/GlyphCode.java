package com.zennonex.com.spire.doc.packages;

/** A glyph known only by its index in the font, with no outline loaded. */
public class GlyphCode extends GlyphOutline implements GlyphKey {

    public GlyphCode(int glyphIndex) {
        // Empty points, contours and instructions; only the glyph index holds data.
        super(new OutlinePoint[0], new int[0], null, new byte[0], glyphIndex);
    }
}
