package com.zennonex.com.spire.doc.packages;

/** What the walk over a document does after a visitor has seen a node. */
public enum sprbsca {
    /** Goes on to the next node. */
    spr__5,
    /** Passes over the children of the node. */
    spr__4;
}
