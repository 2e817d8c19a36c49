package com.zennonex.com.spire.doc.packages;

/** A glyph known by its index in the font. */
public class IndexedGlyph extends GlyphCode implements GlyphKey {

    /** Glyph 0, which fonts show for missing characters. */
    public static final IndexedGlyph MISSING = new IndexedGlyph(0);

    private final int index;

    public IndexedGlyph(int index) {
        super(index);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash rest on the index alone.
        return obj instanceof IndexedGlyph && ((IndexedGlyph) obj).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        // Glyph 5 prints as "#5".
        return "#" + index;
    }
}
