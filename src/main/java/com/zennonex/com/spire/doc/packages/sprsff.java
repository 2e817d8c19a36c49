package com.zennonex.com.spire.doc.packages;

/** A path record: the bounds. */
public class sprsff {
    /**
     * Starts as an empty rectangle at the origin and is never null at construction.
     */
    public sprqre spr__2 = new sprqre(0, 0, 0, 0);
}
