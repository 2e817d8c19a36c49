package com.zennonex.com.spire.doc.packages;

/** A node standing at a position. */
public class ValueNode {

    /**
     * The reference is set once and never replaced.
     */
    private final NodePosition position;

    public ValueNode(NodePosition position) {
        this.position = position;
    }

    public NodePosition getPosition() {
        return position;
    }
}
