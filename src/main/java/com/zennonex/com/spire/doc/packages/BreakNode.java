package com.zennonex.com.spire.doc.packages;

/** A node that lays out a break. */
public class BreakNode extends LayoutNode {

    /**
     * The type is handed to LayoutNode unchecked.
     */
    public BreakNode(int type) {
        super(type);
    }
}
