package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.util.HashMap;
import java.util.Map;

/**
 * The glyphs of an installed font, found by glyph index: the character each glyph draws is read
 * back from the font's character map on first use.
 */
public class sprrql {
    private final Font font;
    private Map<Integer, Integer> charOfGlyph;

    public sprrql(Font font) {
        this.font = font;
    }

    /** The glyph of the index; its character is U+FFFD when no character maps to it. */
    public sprkyl spr___31183(int glyphIndex) {
        // The map is built once, on the first lookup, by scanning the Basic Multilingual Plane
        // from space to U+FFFD. Later calls reuse it.
        if (charOfGlyph == null) {
            charOfGlyph = new HashMap<>();
            FontRenderContext frc = new FontRenderContext(null, false, false);
            for (int c = 0x20; c <= 0xFFFD; c++) {
                // Lone surrogate halves are not characters, so they are skipped. Characters below
                // 0x20 are never mapped.
                if (Character.isSurrogate((char) c) || !font.canDisplay(c)) {
                    continue;
                }
                GlyphVector gv = font.createGlyphVector(frc, new char[] { (char) c });
                // When several characters share one glyph, putIfAbsent keeps the lowest code
                // point.
                charOfGlyph.putIfAbsent(gv.getGlyphCode(0), c);
            }
        }
        return new sprkyl(glyphIndex, charOfGlyph.getOrDefault(glyphIndex, 0xFFFD));
    }
}
