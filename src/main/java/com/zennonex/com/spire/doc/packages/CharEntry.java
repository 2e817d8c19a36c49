package com.zennonex.com.spire.doc.packages;

/** A character of a font: its glyph, Unicode value, advance widths and glyph box. */
public class CharEntry {

    /**
     * Only the box can change after construction.
     */
    private final int glyphId;
    private final int unicode;
    private final int width;
    private final int widthAlt;
    /**
     * Starts as a new BoundingBox, so getBox returns non-null unless setBox is handed null.
     */
    private BoundingBox box = new BoundingBox();

    public CharEntry(int glyphId, int unicode, int width, int widthAlt) {
        this.glyphId = glyphId;
        this.unicode = unicode;
        this.width = width;
        this.widthAlt = widthAlt;
    }

    public int getGlyphId() {
        return glyphId;
    }

    /** The Unicode value, 65535 for a character the font does not map. */
    public int getUnicode() {
        return unicode;
    }

    public int getWidth() {
        return width;
    }

    /** The advance width used by the other layout engine. */
    public int getWidthAlt() {
        return widthAlt;
    }

    public BoundingBox getBox() {
        return box;
    }

    public void setBox(BoundingBox box) {
        this.box = box;
    }
}
