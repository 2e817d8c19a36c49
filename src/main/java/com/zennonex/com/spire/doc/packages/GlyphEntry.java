package com.zennonex.com.spire.doc.packages;

/** A glyph of an embedded font: its character code, glyph index, advance width and box. */
public class GlyphEntry {

    /** The character code. */
    public int ordinal;
    /** The glyph index, by which entries are sorted. */
    public int sortKey;
    /** The advance width. */
    public double tiebreakKey;
    /** The bounding box of the glyph. */
    public BoundingBox box;

    public GlyphEntry() {
    }

    /** The entry for a character of a font: its code, glyph index and advance width. */
    public static GlyphEntry of(GlyphInfo info) {
        GlyphEntry entry = new GlyphEntry();
        entry.ordinal = info.charCode;
        // sortKey holds the glyph index and tiebreakKey holds the advance width.
        entry.sortKey = info.glyphCode;
        entry.tiebreakKey = info.width;
        return entry;
    }

    /** The glyph index. */
    public int getCode() {
        return sortKey;
    }

    public BoundingBox getBox() {
        return box;
    }

    /** True for an entry that holds nothing. */
    public boolean isZero() {
        // The box is not checked, so an entry with a box but zero code, index and width still
        // counts as zero.
        return ordinal == 0 && sortKey == 0 && tiebreakKey == 0;
    }
}
