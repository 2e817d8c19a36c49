package com.zennonex.com.spire.doc.packages;

/** A node of a style tree with an id and children. */
public abstract class Element {

    private final int id;

    /**
     * The id is fixed at construction.
     */
    protected Element(int id) {
        this.id = id;
    }

    /** Whether the node has no children. */
    public abstract boolean isTerminal();

    /** The number of children. */
    public abstract int getChildCount();
}
