package com.zennonex.com.spire.doc.packages;

/** A node offered to a matcher. */
public class CandidateNode {

    /**
     * Any object, null included, is kept as given without a check.
     */
    private final Object node;

    public CandidateNode(Object node) {
        this.node = node;
    }

    public Object getNode() {
        return node;
    }
}
