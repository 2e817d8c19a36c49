package com.zennonex.com.spire.doc.packages;

/** The stretch-blt record: destination and source rectangles, raster operation, bitmap offsets and sizes. */
public class sprehf {
    /**
     * Public fields the reader fills directly; all start at zero.
     */
    public int spr__2;
    public int spr__3;
    public int spr__10;
    public int spr__;
    public int spr__14;
    public int spr_;
    public int spr__4;
    public int spr__13;
    public int spr__5;
    public int spr__15;
    public int spr__16;
    public int spr__8;
    public int spr__11;
}
