package com.zennonex.com.spire.doc.packages;

/** The arc-direction record: the direction. */
public class sprzwe {
    /**
     * Public and mutable; it is 0 until a reader sets it.
     */
    public int spr__2;
}
