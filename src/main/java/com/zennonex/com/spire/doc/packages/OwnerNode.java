package com.zennonex.com.spire.doc.packages;

/** A node of the layout tree that owns other nodes. */
public interface OwnerNode {

    /** The node that owns this one, or null at the root. */
    OwnerNode getOwner();

    /** Whether the layout of the node is done. */
    boolean isLaidOut();
}
