package com.zennonex.com.spire.doc.packages;

/** How a frame of a paragraph wraps the text round it. */
public enum sprjpca {
    /** The frame wraps as the default does. */
    spr__0,
    /** The frame is a drop cap, in line with the text. */
    spr__2;
}
