package com.zennonex.com.spire.doc.packages;

/** A clip-rectangle record: the rectangle. */
public class sprdxe {
    /**
     * Starts as an empty rectangle at the origin until the reader fills it.
     */
    public sprqre spr__2 = new sprqre(0, 0, 0, 0);
}
