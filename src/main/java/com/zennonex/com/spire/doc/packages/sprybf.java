package com.zennonex.com.spire.doc.packages;

/** The bit-blt record: destination and source rectangles, raster operation, bitmap offsets and sizes. */
public class sprybf {
    /**
     * Every field starts at zero until the record is read into it.
     */
    public int spr__5;
    public int spr__13;
    public int spr__15;
    public int spr__11;
    public int spr_;
    public int spr__9;
    public int spr__12;
    public int spr__14;
    public int spr__16;
    public int spr__10;
    public int spr__6;
}
