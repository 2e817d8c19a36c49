package com.zennonex.com.spire.doc.packages;

/** A record of one 32-bit value: a mode. */
public class sprbef {
    /**
     * Any 32-bit value may be stored; nothing checks it.
     */
    public int spr__2;
}
