package com.zennonex.com.spire.doc.packages;

/** The direction text runs in a text frame (the a:bodyPr vert attribute). */
public enum TextVerticalType {
    /**
     * Constant order sets the ordinal values, and reordering changes them.
     */
    Horizontal,
    Vertical,
    Vertical270,
    EastAsianVertical,
    MongolianVertical
}
