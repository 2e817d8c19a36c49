package com.zennonex.com.spire.doc.packages;

/** A glyph of a font, known by its index or by its name. */
public interface GlyphKey {

    /** True when both are null or both stand for the same glyph. */
    static boolean isSameGlyph(GlyphKey a, GlyphKey b) {
        // Equality is whatever the implementing class's equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
