package com.zennonex.com.spire.doc.packages;

/** The alpha-blend record: destination and source rectangles, blend function, bitmap offsets and sizes. */
public class sprxwe {
    /**
     * Every field starts at zero until the record is read into it.
     */
    public int spr__6;
    public int spr__16;
    public int spr__10;
    public int spr__2;
    public int spr__9;
    public int spr__3;
    public int spr__14;
    public int spr__13;
    public int spr__;
    public int spr__4;
    public int spr__7;
    public int spr_;
}
