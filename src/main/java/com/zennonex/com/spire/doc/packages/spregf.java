package com.zennonex.com.spire.doc.packages;

/** The set-pixel record: the point and the colour reference. */
public class spregf {
    public sprane spr_ = new sprane();
    /**
     * Zero until the reader sets the colour reference.
     */
    public int spr__2;
}
