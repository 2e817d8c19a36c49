package com.zennonex.com.spire.doc.packages;

/** A pixel format: bits per pixel and whether it carries alpha. */
public final class sprjcs {

    private final int bitsPerPixel;
    private final boolean alpha;

    /**
     * Both values are kept as given, with no range check.
     */
    public sprjcs(int bitsPerPixel, boolean alpha) {
        this.bitsPerPixel = bitsPerPixel;
        this.alpha = alpha;
    }
}
