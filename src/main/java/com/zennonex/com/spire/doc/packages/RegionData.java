package com.zennonex.com.spire.doc.packages;

/** A region as a list of rectangles. */
public class RegionData {
    private final java.awt.Rectangle[] rects;

    public RegionData(java.awt.Rectangle[] rects) {
        // The array is kept as given, and getRects returns that same array.
        this.rects = rects;
    }

    public java.awt.Rectangle[] getRects() {
        return rects;
    }
}
