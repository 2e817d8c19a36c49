package com.zennonex.com.spire.doc.packages;

/** The stretch-DIB-bits record: destination and source rectangles, bitmap offsets and sizes, usage and raster operation. */
public class sprjaf {
    /**
     * Plain holder: callers read and set these fields directly, with no checks.
     */
    public int spr__4;
    public int spr__;
    public int spr__10;
    public int spr__15;
    public int spr__12;
    public int spr__11;
    public int spr__2;
    public int spr__14;
    public int spr__13;
    public int spr__9;
    public int spr__5;
    public int spr_;
    public int spr__6;
}
