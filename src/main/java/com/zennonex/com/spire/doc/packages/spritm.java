package com.zennonex.com.spire.doc.packages;

/** The kinds of nodes a style sheet selector walks through. */
public enum spritm {
    /** The document that holds the root element. */
    spr__1,
    /** An element. */
    spr__9
}
