package com.zennonex.com.spire.doc.packages;

/** The create-DIB-pattern-brush record: the object index, usage, bitmap offsets and sizes. */
public class spruwe {
    /**
     * Plain public fields that stay zero until set.
     */
    public int spr__3;
    public int spr_;
    public int spr__4;
    public int spr__6;
    public int spr__5;
}
