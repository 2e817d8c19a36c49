package com.zennonex.com.spire.doc.packages;

/** The create-pen record: the object index and the logical pen. */
public class sprpff {
    public int spr_;
    /**
     * The pen is created with the record, so it is not null until something replaces it.
     */
    public LogPen spr__2 = new LogPen();
}
