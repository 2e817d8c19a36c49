package com.zennonex.com.spire.doc.packages;

/** An ellipse or rectangle record: the box. */
public class sprkgf {
    /**
     * Starts as an empty box at the origin, so the field is not null until it is replaced.
     */
    public sprqre spr__2 = new sprqre(0, 0, 0, 0);
}
