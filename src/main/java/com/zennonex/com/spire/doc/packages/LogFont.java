package com.zennonex.com.spire.doc.packages;

/** A logical font of a metafile record. */
public class LogFont {
    /** The height in logical units. */
    public int spr__15;
    /** The weight. */
    public sprzff spr__10 = sprzff.spr__13;
    /** Italic. */
    public boolean spr__3;
    /** Underline. */
    public boolean spr__16;
    /** Strikeout. */
    public boolean spr__12;
    /** The face name. */
    public String spr__11 = "";
}
