package com.zennonex.com.spire.doc.packages;

/** How the pixels of an image are laid out: bits per pixel and whether they carry alpha. */
public final class PixelLayout {

    private final int bitsPerPixel;
    private final boolean alpha;

    public PixelLayout(int bitsPerPixel, boolean alpha) {
        // Both values are fixed at construction and the class is final.
        this.bitsPerPixel = bitsPerPixel;
        this.alpha = alpha;
    }
}
