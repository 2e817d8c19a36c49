package com.zennonex.com.spire.doc.packages;

/** A colour table made from an array of ARGB pixels. */
public class PixelBuffer extends ColorSource {

    public PixelBuffer(int[] pixels) {
        // Each int is one pixel, with alpha in the top byte.
        super(pixels);
    }
}
