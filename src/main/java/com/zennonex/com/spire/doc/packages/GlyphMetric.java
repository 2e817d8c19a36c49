package com.zennonex.com.spire.doc.packages;

/** A glyph of a font: its character, advance width and name, and its index in the font. */
public class GlyphMetric {
    public String character;
    public float width;
    public String name;
    /** The index of the glyph in the font; -1 when the glyph was not found. */
    public int sortKey = -1;

    /**
     * sortKey stays -1 here, so isValid is false until an index is set.
     */
    public GlyphMetric(String character, float width, String name) {
        this.character = character;
        this.width = width;
        this.name = name;
    }

    /** A glyph found in the font at the given index. */
    public GlyphMetric(String name, int glyphIndex) {
        this.name = name;
        // A negative index also makes isValid false.
        this.sortKey = glyphIndex;
    }

    /** True when the glyph was found in the font. */
    public boolean isValid() {
        return sortKey >= 0;
    }
}
