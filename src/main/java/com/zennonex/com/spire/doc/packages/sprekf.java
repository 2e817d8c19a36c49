package com.zennonex.com.spire.doc.packages;

/** A glyph of a font's character map. */
public class sprekf {
    /** The character. */
    public int spr_;
    /** The glyph index. */
    public int spr__3;

    public sprekf(int character, int glyphIndex) {
        this.spr_ = character;
        this.spr__3 = glyphIndex;
    }
}
