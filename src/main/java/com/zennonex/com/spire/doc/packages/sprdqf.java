package com.zennonex.com.spire.doc.packages;

/** The rendering intents of the graphics state. */
public enum sprdqf {
    /**
     * The constants differ only by name and order; keep their order.
     */
    spr_,
    spr__,
    spr__2,
    spr__4,
    spr__5
}
