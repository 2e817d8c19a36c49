package com.zennonex.com.spire.doc.packages;

/** A selector made of a left and a right selector. */
public abstract class sprlom extends sprvmm {

    private final sprvmm left;
    private final sprvmm right;

    /**
     * Neither side is checked for null.
     */
    protected sprlom(sprvmm left, sprvmm right) {
        this.left = left;
        this.right = right;
    }

    /** The left selector. */
    public sprvmm spr___2108() {
        return left;
    }

    /** The right selector. */
    public sprvmm spr___2659() {
        return right;
    }
}
