package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;

/** The character map of a font: the glyph of each character. */
public class sprhpf {
    /**
     * One context is shared by all maps: identity transform, no antialiasing and no fractional
     * metrics.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, false, false);

    private final Font font;

    public sprhpf(Font font) {
        this.font = font;
    }

    /** The glyph of the character; index 0 when the font lacks it. */
    public sprekf spr___20852(char c) {
        // canDisplay is asked first, so a missing character maps to glyph 0, the font's
        // missing-glyph index.
        int glyph = font.canDisplay(c) ? font.createGlyphVector(FRC, new char[] { c }).getGlyphCode(0) : 0;
        return new sprekf(c, glyph);
    }
}
