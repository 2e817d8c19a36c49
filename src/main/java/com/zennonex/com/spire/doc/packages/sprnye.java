package com.zennonex.com.spire.doc.packages;

/** The mask-blt record: destination, source and mask rectangles, raster operation, bitmap and mask offsets and sizes. */
public class sprnye {
    /**
     * Plain public fields with no checks. Each one stays 0 until the reader sets it.
     */
    public int spr__10;
    public int spr__143;
    public int spr__2;
    public int spr__11;
    public int spr__9;
    public int spr__14;
    public int spr__3;
    public int spr__;
    public int spr__12;
    public int spr__5;
    public int spr__6;
    public int spr__16;
    public int spr__144;
    public int spr__142;
    public int spr__145;
    public int spr︴;
}
