package com.zennonex.com.spire.doc.packages;

/** The create-font record: the object index and the logical font. */
public class sprvxe {
    public int spr__2;
    /**
     * Each record starts with its own LogFont, never shared with another record.
     */
    public LogFont spr_ = new LogFont();
}
