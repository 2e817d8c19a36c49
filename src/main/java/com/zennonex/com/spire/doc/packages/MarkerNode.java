package com.zennonex.com.spire.doc.packages;

/** A node that marks a place of the text (a bookmark, a comment range). */
public class MarkerNode extends LayoutNode {

    /**
     * The type goes unchanged to LayoutNode.
     */
    public MarkerNode(int type) {
        super(type);
    }
}
