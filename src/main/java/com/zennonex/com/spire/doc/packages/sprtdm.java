package com.zennonex.com.spire.doc.packages;

/** A fill of one colour. */
public class sprtdm {
    private final spryqm color;

    /**
     * The colour is fixed for the life of the fill.
     */
    public sprtdm(spryqm color) {
        this.color = color;
    }

    /** The colour of the fill. */
    public spryqm spr___2365() {
        return color;
    }
}
