package com.zennonex.com.spire.doc.packages;

/** The round-rectangle record: the corner size and the box. */
public class sprnaf {
    /**
     * Both fields start filled, so a new record holds no nulls.
     */
    public sprwme spr_ = new sprwme();
    /**
     * The box starts with all four values zero.
     */
    public sprqre spr__2 = new sprqre(0, 0, 0, 0);
}
