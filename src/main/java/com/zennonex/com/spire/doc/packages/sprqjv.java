package com.zennonex.com.spire.doc.packages;

/** A brush of one colour. */
public class sprqjv extends sprbpv {
    /**
     * The reference is final, so the brush never points at another colour.
     */
    private final sprodw color;

    public sprqjv(sprodw color) {
        this.color = color;
    }

    /** The colour. */
    public sprodw spr___2365() {
        return color;
    }
}
